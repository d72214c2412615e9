// Stand-in for miuix.appcompat.internal.app.widget.ActionBarView: the action bar view; P0 is the
// presenter of its expanded action view.
package miuix.appcompat.internal.app.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ActionBarView extends FrameLayout {
    public w_2 P0;

    public ActionBarView(Context context) {
        super(context);
    }
}
