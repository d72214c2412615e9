// Stand-in for a miuix action-bar animation helper: o() ends its running transition by laying the
// bar out again.
package miuix.appcompat.internal.app.widget;

import android.view.View;

public class a_2 {
    public final View view;

    public a_2(View view) {
        this.view = view;
    }

    public void o() {
        view.requestLayout();
    }
}
