// Stand-in for the miuix view helper that binds a dialog to its decor view (kept as the view's tag,
// where a view-tree lookup finds it).
package compat;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void bind(View view, Object owner) {
        view.setTag(owner);
    }
}
