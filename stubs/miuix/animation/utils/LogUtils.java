// Stand-in for miuix.animation.utils.LogUtils: the caller's stack trace as text.
package miuix.animation.utils;

public class LogUtils {
    /**
     * The innermost depth frames above the caller of this method, one per line.
     */
    public static String getStackTrace(int depth) {
        StackTraceElement[] frames = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // frames[0] is getStackTrace itself and frames[1] this method.
        for (int i = 2; i < frames.length && i < 2 + depth; i++) {
            sb.append('\n').append(frames[i]);
        }
        return sb.toString();
    }
}
