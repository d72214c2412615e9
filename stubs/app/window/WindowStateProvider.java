// Stand-in for miuix EnvStateManager: the window info of a context (its window size as min and max
// size; columns 0 means no multi-window split), and the cached density info.
package app.window;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;

import miuix.view.c_2;

public final class WindowStateProvider {
    public static c_2 densityInfo;

    private WindowStateProvider() {
    }

    public static WindowState get(Context context, Configuration configuration) {
        Configuration config = configuration != null ? configuration : context.getResources().getConfiguration();
        WindowState state = new WindowState();
        Point size = new Point(config.screenWidthDp, config.screenHeightDp);
        state.maxSize = size;
        state.minSize = new Point(size);
        state.columns = 0;
        state.rows = 0;
        state.scale = 1.0f;
        state.enabled = true;
        state.visible = true;
        return state;
    }
}
