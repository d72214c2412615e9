// Stand-in for miuix's base popup window (the superclass of its context-menu popup): a PopupWindow
// on the given context that takes focus (and so the back key and outside taps) when asked.
package widgetbase;

import android.content.Context;
import android.widget.PopupWindow;

public class PopupBase extends PopupWindow {
    public PopupBase(Context context, boolean focusable) {
        super(context);
        setFocusable(focusable);
        setOutsideTouchable(focusable);
    }
}
