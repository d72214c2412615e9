// Stand-in for miuix's view locating helper: a view's rectangle in its window's coordinates.
package viewutil;

import android.graphics.Rect;
import android.view.View;

public final class ViewLocator {
    private ViewLocator() {
    }

    public static void locate(View view, Rect out) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        out.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
