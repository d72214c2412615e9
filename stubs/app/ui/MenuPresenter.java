// Stand-in for miuix's ActionMenuPresenter (the parts its sub-menu popup and dialog use): the menu
// it presents, the anchor and popup or dialog of the open sub-menu, and the callback its popups
// report to (a closing sub-menu closes the whole menu); the action menu's view, its overflow popup
// and the posted open of that popup.
package app.ui;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPresenter {
    public final D3.g_2 menu;
    public View anchorView;
    public View menuView;
    public PopupHost overflowPopup;
    public Runnable pendingOpenRunnable;
    public AnchoredPopup subMenuPopup;
    public PopupDismissListener subMenuDialog;
    public androidx.appcompat.view.menu.MenuPresenter.Callback activeCallback;
    public final androidx.appcompat.view.menu.MenuPresenter.Callback popupCallback = new androidx.appcompat.view.menu.MenuPresenter.Callback() {
        @Override
        public boolean onOpenSubMenu(MenuBuilder subMenu) {
            return false;
        }

        @Override
        public void onCloseMenu(MenuBuilder closed, boolean allMenusAreClosing) {
            if (closed != menu) {
                menu.close(false);
            }
        }
    };

    public MenuPresenter(D3.g_2 menu) {
        this.menu = menu;
    }

    public void setAnchorView(View view) {
        this.anchorView = view;
    }
}
