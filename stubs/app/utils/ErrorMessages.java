// Stand-in for the verification SDK's error texts, by error code.
package app.utils;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String get(int code) {
        switch (code) {
            case 10:
                return "network unavailable";
            default:
                return "verification error " + code;
        }
    }
}
