// Stand-in for miuix's smooth-corner helper: b(view, enable) turns smooth corner drawing on or
// off for a view; here it clips the view to its outline.
package miuix.smooth;

import android.view.View;

public final class b_2 {
    private b_2() {
    }

    public static void b(View view, boolean enable) {
        view.setClipToOutline(enable);
    }
}
