package popup;

import android.window.OnBackInvokedCallback;

import miuix.appcompat.internal.app.widget.ActionBarView;

import app.dispatch.InvokeTarget;
import menu.MenuItemInfo;

/**
 * Back callback shared by several owners. `kind` selects the action: 0 dismisses a PopupMenuHost
 * with animation, 1 invokes, 2 calls T, 3 collapses the action bar's expanded item, and any other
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
                PopupMenuHost.dismissWithAnimation((PopupMenuHost) obj);
                return;
            case 1:
                ((InvokeTarget) obj).invoke();
                return;
            case 2:
                ((androidx.appcompat.app.a_2) obj).T();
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
