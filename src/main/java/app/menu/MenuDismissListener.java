/*
 * When its popup is dismissed, reports the close to the sheet listener if one is set, then empties
 * the menu's items and header and sends one items-changed notification at the end.
 */
package app.menu;

import menucore.MenuModel;
import menucore.SheetListener;

import app.common.MultiStateHolder;

import android.content.Context;
import android.widget.PopupWindow;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public MenuModel menu;

    public SheetListener callback;
    public MultiStateHolder popup;
    public Context context;

    @Override
    public final void onDismiss() {
        SheetListener sheetListener = this.callback;
        MenuModel menuModel = this.menu;
        if (sheetListener != null) {
            sheetListener.onCloseMenu(menuModel, true);
        }
        // Clear the menu without dispatching intermediate change notifications.
        menuModel.preventDispatchingItemsChanged = true;
        menuModel.clear();
        menuModel.clearHeader();
        menuModel.preventDispatchingItemsChanged = false;
        // The flag that records changes made while dispatch was blocked is reset, because the
        // onItemsChanged call below reports them all at once.
        menuModel.itemsChangedWhileDispatchPrevented = false;
        menuModel.onItemsChanged(true);
    }
}
