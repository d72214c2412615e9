// Stand-in for miuix's MenuDialogHelper: when the dialog that shows a sub-menu is dismissed, the
// sub-menu is closed (its presenters hear of it).
package D3;

import android.content.DialogInterface;

public class h_2 implements DialogInterface.OnDismissListener {
    private final p_2 menu;

    public h_2(p_2 menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        menu.close(true);
    }
}
