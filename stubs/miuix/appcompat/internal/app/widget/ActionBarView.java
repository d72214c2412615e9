// Stand-in for miuix.appcompat.internal.app.widget.ActionBarView: the action bar view; P0 is the
// presenter of its expanded action view; setApplyBgBlur switches its background blur.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarView extends FrameLayout {
    public w_2 P0;

    public boolean applyBgBlur;

    public ActionBarView(Context context) {
        super(context);
    }

    public void setApplyBgBlur(boolean apply) {
        this.applyBgBlur = apply;
        invalidate();
    }
}
