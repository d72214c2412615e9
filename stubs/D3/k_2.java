// Stand-in for miuix's MenuPopupHelper: shows a menu's items (only the overflow ones when asked)
// in a list popup anchored to a view; a tapped row performs its item and closes the popup; on
// dismissal the presenter callback j hears that the menu closed. k is the row layout (a TextView
// with android:id/text1), l the vertical offset from the anchor. The decor view is not used here.
package D3;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class k_2 implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener {
    private final Context context;
    private final g_2 menu;
    private final View anchor;
    private final boolean overflowOnly;
    public MenuPresenter.Callback j;
    public int k = android.R.layout.simple_list_item_1;
    public int l;
    private ListPopupWindow popup;
    private List<MenuItemImpl> items;

    public k_2(Context context, g_2 menu, View anchor, View decor, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchor = anchor;
        this.overflowOnly = overflowOnly;
    }

    /** Shows the popup unless it is showing; false when there is no anchor to show it at. */
    public boolean f() {
        if (isShowing()) {
            return true;
        }
        if (anchor == null) {
            return false;
        }
        items = new ArrayList<>(overflowOnly ? menu.getNonActionItems() : menu.getVisibleItems());
        List<CharSequence> titles = new ArrayList<>();
        for (MenuItemImpl item : items) {
            titles.add(item.getTitle());
        }
        ListPopupWindow window = new ListPopupWindow(context);
        window.setAdapter(new ArrayAdapter<>(context, k, android.R.id.text1, titles));
        window.setAnchorView(anchor);
        window.setVerticalOffset(l);
        window.setModal(true);
        window.setOnItemClickListener(this);
        window.setOnDismissListener(this);
        popup = window;
        window.show();
        return true;
    }

    public void a(boolean animate) {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    @Override
    public void onDismiss() {
        popup = null;
        if (j != null) {
            j.onCloseMenu(menu, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        menu.performItemAction(items.get(position), 0);
        a(true);
    }
}
