// Stand-in for miuix's environment state (EnvStateManager): the cached screen size and window
// configuration of the application context, dropped when the configuration changes.
package display;

import android.graphics.Point;

import miuix.view.c_2;

public final class WindowConfigHolder {
    public static Point sCachedScreenSize;
    public static c_2 sContextWindowConfig;

    private WindowConfigHolder() {
    }

    public static synchronized void invalidate() {
        sCachedScreenSize = null;
        sContextWindowConfig = null;
    }
}
