// Stand-in for the OneTrack analytics SDK's outlined error-log helper: appends the error to the message and logs it.
package common;

import com.xiaomi.onetrack.util.Logger;

public class StringUtils {
    public static void logError(Throwable e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Logger.error(tag, message.toString());
    }
}
