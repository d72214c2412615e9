// Stand-in for miuix's hyper menu adapter: the rows of a Menu for the hyper popup list. A sub menu
// row opens the child list in subAdapters (by item id), whose first row is the sub menu's header;
// checkable rows are grouped by group id for radio-style checking.
package hypermenu;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.xiaomi.bsgamecenter.R;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItemInfo;

public class HyperMenuAdapter extends BaseAdapter {
    public final Context context;
    public final List<MenuEntry> items = new ArrayList<>();
    public final SparseArray<BaseAdapter> subAdapters = new SparseArray<>();
    public final SparseArray<ArrayList<MenuEntry>> groups = new SparseArray<>();
    public final SparseBooleanArray checkStates = new SparseBooleanArray();
    private final boolean hasHeader;

    public HyperMenuAdapter(Context context, Menu menu) {
        this(context, menu, null);
    }

    private HyperMenuAdapter(Context context, Menu menu, MenuItem header) {
        this.context = context;
        this.hasHeader = header != null;
        if (header != null) {
            items.add(new MenuEntry(header.getItemId(), new MenuItemInfo(header)));
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            MenuItemEntry entry = new MenuItemEntry(item.getItemId(), new MenuItemInfo(item));
            items.add(entry);
            if (item.hasSubMenu()) {
                subAdapters.put(item.getItemId(), new HyperMenuAdapter(context, item.getSubMenu(), item));
            }
            ArrayList<MenuEntry> group = groups.get(item.getGroupId());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(item.getGroupId(), group);
            }
            group.add(entry);
            if (item.isCheckable()) {
                checkStates.put(items.size() - 1, item.isChecked());
            }
        }
    }

    public MenuEntry entryAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        MenuItemInfo info = items.get(position).item;
        return info == null ? null : info.item;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return hasHeader && position == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            View header = convertView != null && convertView.getId() == R.id.top_popup_item_text_layout ? convertView : LayoutInflater.from(context).inflate(R.layout.ui_popup_header_row, parent, false);
            ((TextView) header.findViewById(android.R.id.text1)).setText(items.get(0).item.item.getTitle());
            return header;
        }
        CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                : (CheckedTextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        MenuEntry entry = items.get(position);
        row.setText(entry.item == null ? null : entry.item.item.getTitle());
        row.setChecked(checkStates.get(position));
        row.setEnabled(!(entry instanceof MenuItemEntry) || !((MenuItemEntry) entry).disabled);
        return row;
    }
}
