// Stand-in for miuix's popup content tracker: keeps a popup's content view and re-lays the popup
// out when that view changes size.
package popupbase;

import android.view.View;

import popup2.ItemHolder;

public final class AnchorTracker implements View.OnLayoutChangeListener {
    public final View view;
    private ItemHolder popup;

    public AnchorTracker(View view) {
        this.view = view;
    }

    /** Starts tracking for the popup; false when the view is gone. */
    public boolean attach(ItemHolder popup) {
        if (view == null) {
            return false;
        }
        this.popup = popup;
        view.addOnLayoutChangeListener(this);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        if (popup != null && popup.isShowing() && (r - l != or - ol || b - t != ob - ot)) {
            popup.updateLayout(v.getRootView());
        }
    }
}
