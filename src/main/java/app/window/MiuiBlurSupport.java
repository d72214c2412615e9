package app.window;

import android.view.View;

/**
 * Whether this system's View has the MIUI blur and blend methods WindowUtils calls.
 */
public final class MiuiBlurSupport {
    public static final boolean isSupported = hasBlurMethods();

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
