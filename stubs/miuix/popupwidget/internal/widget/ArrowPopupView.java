// Stand-in for miuix.popupwidget.internal.widget.ArrowPopupView: the content view of an arrow
// popup; a() re-lays it out against its anchor, N is its arrow mode count.
package miuix.popupwidget.internal.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ArrowPopupView extends FrameLayout {
    public static int N;

    public ArrowPopupView(Context context) {
        super(context);
    }

    public void a() {
        requestLayout();
        invalidate();
    }
}
