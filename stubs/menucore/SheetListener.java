// Stand-in for miuix MenuPresenter.Callback: told when a menu closes.
package menucore;

public interface SheetListener {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
