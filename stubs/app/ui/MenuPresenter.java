// Stand-in for the miuix ActionMenuPresenter: the action menu's view and menu, its overflow popup,
// the posted open of that popup, and the sub-menu popup or dialog shown from it.
package app.ui;

import android.view.Menu;
import android.view.View;

public class MenuPresenter {
    public View menuView;
    public Menu menu;
    public PopupHost overflowPopup;
    public Runnable pendingOpenRunnable;
    public Object subMenuPopup;
    public Object subMenuDialog;
}
