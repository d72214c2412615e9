package app.window;

import android.view.View;

/**
 * Whether this system's View has the MIUI blur and blend methods WindowUtils calls.
 */
public final class MiuiBlurSupport {
    public static final boolean isSupported = hasBlurMethods();
    /** The answer as last read, and the blur values cached for the current configuration. */
    public static Boolean sSupported = isSupported;
    public static Object sCache;

    private MiuiBlurSupport() {
    }

    private static boolean hasBlurMethods() {
        try {
            View.class.getMethod("setMiBackgroundBlurMode", Integer.TYPE);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
