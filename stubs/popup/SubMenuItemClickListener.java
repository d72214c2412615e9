// Stand-in for miuix HyperPopupWindow's click listener on a child list: the header row (the first
// row) collapses the child back into the parent; any other row reports its item to the popup's
// MenuItemClickListener and dismisses the popup.
package popup;

import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

public final class SubMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ItemClickDispatcher dispatcher;
    public final BaseAdapter adapter;

    public SubMenuItemClickListener(ItemClickDispatcher dispatcher, BaseAdapter adapter) {
        this.dispatcher = dispatcher;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListPopupWindow window = (ListPopupWindow) dispatcher.target;
        if (position == 0) {
            ListPopupWindow.dismissWithAnimation(window);
            return;
        }
        Object item = adapter.getItem(position);
        if (window.animHelper != null && item instanceof MenuItem) {
            window.animHelper.onMenuItemClick((MenuItem) item);
        }
        window.dismiss();
    }
}
