/*
 * Sub-menu dialog listener that makes the presenter's popup callback the active one and, after the
 * base dismissal, clears the presenter's `subMenuDialog` reference.
 */
package app.ui;

import android.content.DialogInterface;

public final class PopupDismissListener extends D3.h_2 {
    public final MenuPresenter owner;

    public PopupDismissListener(MenuPresenter presenter, D3.p_2 menu) {
        super(menu);
        this.owner = presenter;
        presenter.activeCallback = presenter.popupCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        MenuPresenter presenter = this.owner;
        presenter.subMenuDialog = null;
        presenter.getClass();
    }
}
