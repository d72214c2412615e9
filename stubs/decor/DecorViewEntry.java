// Stand-in for miuix's responsive-layout view record: a view id, its mode (an orientation to
// follow, or 3 for "by width"), the width class it needs to show, and the view once inflated.
package decor;

import android.view.View;

public class DecorViewEntry {
    public int viewId;
    public int mode;
    public int threshold;
    public View view;

    public DecorViewEntry() {
    }

    public DecorViewEntry(int viewId) {
        this.viewId = viewId;
    }
}
