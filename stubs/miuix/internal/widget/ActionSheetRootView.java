// Stand-in for miuix.internal.widget.ActionSheetRootView: the root of an action sheet window. Its
// content controller b (an anchor adapter, and where it can, the margin math) places the sheet;
// g is the anchor's last window location, a the debug flag, a() lays the sheet out again.
package miuix.internal.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import actionsheet.ActionSheetCallback;
import app.actionsheet.ActionSheetAdapter;

public class ActionSheetRootView extends FrameLayout {
    public boolean a;
    public ActionSheetAdapter b;
    public final Point g = new Point();
    public Object configurationChangedCallback;

    public ActionSheetRootView(Context context) {
        super(context);
    }

    public ActionSheetRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentController(ActionSheetAdapter controller) {
        this.b = controller;
    }

    public void setConfigurationChangedCallback(Object callback) {
        this.configurationChangedCallback = callback;
    }

    /** Re-reads the anchor location and lays the sheet out again. */
    public void a() {
        View anchor = b != null ? b.getAnchorView() : null;
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            g.set(location[0], location[1]);
        }
        requestLayout();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (b instanceof ActionSheetCallback) {
            ActionSheetCallback callback = (ActionSheetCallback) b;
            int[] sides = callback.computeLeftRightInsets(getContext(), insets);
            int[] ends = callback.computeBottomInsets(getContext(), insets);
            setPadding(sides[0], ends[0], sides[1], ends[1]);
        }
        return insets;
    }
}
