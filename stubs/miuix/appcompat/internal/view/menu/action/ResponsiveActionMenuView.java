// Stand-in for miuix ResponsiveActionMenuView: the split action menu bar. B is its background
// pair, e whether it shows the secondary background z instead of x, L its flat (blur) state;
// o() redraws it.
package miuix.appcompat.internal.view.menu.action;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import support.PopupBackground;

public class ResponsiveActionMenuView extends LinearLayout {
    public PopupBackground B;
    public boolean e;
    public Drawable x;
    public Drawable z;
    public boolean L;

    public ResponsiveActionMenuView(Context context) {
        super(context);
    }

    public void o() {
        setBackground(e ? z : x);
        invalidate();
    }
}
