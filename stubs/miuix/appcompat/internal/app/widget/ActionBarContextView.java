// Stand-in for miuix.appcompat.internal.app.widget.ActionBarContextView: the action-mode bar; p()
// is called when its hide animation has ended and takes it off screen; w switches its background
// blur.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ActionBarContextView extends FrameLayout {
    public ActionBarContextView(Context context) {
        super(context);
    }

    public boolean applyBgBlur;

    public void w(boolean apply) {
        this.applyBgBlur = apply;
        invalidate();
    }

    public static void p(ActionBarContextView view) {
        view.setVisibility(View.GONE);
    }
}
