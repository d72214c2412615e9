package popup;

import android.window.OnBackInvokedCallback;

import miuix.appcompat.internal.app.widget.ActionBarView;

import kotlin.jvm.functions.Function0;
import menu.MenuItemInfo;

/**
 * Back callback shared by several owners. `kind` selects the action: 0 dismisses a ListPopupWindow
 * with animation, 1 invokes, 3 collapses the action bar's expanded item, and any other
 * value runs a Runnable.
 */
public final class BackInvokedCallbackWrapper implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ListPopupWindow.dismissWithAnimation((ListPopupWindow) obj);
                return;
            case 1:
                ((Function0) obj).invoke();
                return;
            case 3:
                miuix.appcompat.internal.app.widget.w_2 presenter = ((ActionBarView) obj).P0;
                // Does nothing when there is no presenter or no expanded item.
                MenuItemInfo expandedItem = presenter == null ? null : presenter.b;
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
            default:
                ((Runnable) obj).run();
                return;
        }
    }
}
