/*
 * Static helpers that turn small integer codes, counted from 1, into names or error records, plus
 * a few StringBuilder shortcuts. Unknown codes return the string "null" in some methods and throw
 * in others.
 */
package names;

import miuix.animation.utils.LogUtils;

import errors.ErrorInfo;

public abstract class ConstantNames {

    /**
     * Codes 1 to 6 map to statuses 460 to 464 and then 600, each with a matching message. For
     * example, 3 gives 462 and DATA_NOT_ENABLED. Any other value throws a NullPointerException in
     * the first switch.
     */
    public static final ErrorInfo errorInfo(int errorType) {
        ErrorInfo response = new ErrorInfo();
        switch (errorType) {
            case 1:
                response.code = 460;
                break;
            case 2:
                response.code = 461;
                break;
            case 3:
                response.code = 462;
                break;
            case 4:
                response.code = 463;
                break;
            case 5:
                response.code = 464;
                break;
            case 6:
                response.code = 600;
                break;
            default:
                throw null;
        }
        switch (errorType) {
            case 1:
                response.message = "ENCRYPT";
                break;
            case 2:
                response.message = "DECRYPT";
                break;
            case 3:
                response.message = "DATA_NOT_ENABLED";
                break;
            case 4:
                response.message = "NO_CHANGE_NETWORK_STATE_PERMISSION";
                break;
            case 5:
                response.message = "CELLULAR_NETWORK_NOT_AVAILABLE";
                break;
            case 6:
                response.message = "CELLULAR_NETWORK_IO_EXCEPTION";
                break;
            default:
                throw null;
        }
        return new ErrorInfo(response);
    }

    /**
     * Appends to the caller's builder, which keeps the trace afterwards, and returns the builder's
     * whole content, not only the trace.
     */
    public static String stackTraceOf(int nArg, StringBuilder sbArg) {
        sbArg.append(LogUtils.getStackTrace(nArg));
        return sbArg.toString();
    }

    /**
     * Codes 1 to 5 name a data source; any other code gives the four-letter string "null", not a
     * null reference.
     */
    public static String dataSourceName(int n) {
        switch (n) {
            case 1:
                return "LOCAL";
            case 2:
                return "REMOTE";
            case 3:
                return "DATA_DISK_CACHE";
            case 4:
                return "RESOURCE_DISK_CACHE";
            case 5:
                return "MEMORY_CACHE";
        }
        return "null";
    }

    /**
     * Follows the same convention: 1 to 6 name a stage, and other codes give the string "null".
     */
    public static String stageName(int n) {
        switch (n) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
        }
        return "null";
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * StringBuilder formats the double in Java's usual way, so 2 becomes "2.0"; the result
     * includes whatever the builder already held.
     */
    public static String appendNumber(StringBuilder sb, double n, String suffix) {
        sb.append(n).append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }

    /**
     * Gives the same result as appendStrings, to which it only forwards.
     */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return appendStrings(sb, a, b);
    }

    /**
     * Accepts only 1 to 9; any other value throws.
     */
    public static String sideName(int n) {
        switch (n) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Shifts each code down by one, so 2 gives 1 and 15 gives 14, except that 1 gives -1. Values
     * outside 1 to 15 throw.
     */
    public static final int toIndex(int n) {
        switch (n) {
            case 1:
                return -1;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                return 10;
            case 12:
                return 11;
            case 13:
                return 12;
            case 14:
                return 13;
            case 15:
                return 14;
            default:
                throw null;
        }
    }
}
