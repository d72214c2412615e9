// Stand-in for miuix HyperPopupWindow's click listener on the parent list's mask: a tap on the
// parent while a child list is open collapses the child.
package popup;

import android.view.View;

public final class MenuClickListener implements View.OnClickListener {
    public final ItemClickDispatcher dispatcher;
    public final int kind;

    public MenuClickListener(ItemClickDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ListPopupWindow.dismissWithAnimation((ListPopupWindow) dispatcher.target);
    }
}
