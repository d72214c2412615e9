/*
 * Turns ListView positions into adapter positions before forwarding a click, because header views
 * shift every row's position. With one header, a click at position 3 reaches the owner's listener
 * as position 2. A click on the header becomes -1, and a click past the adapter's count is
 * dropped. Kind 0 reads the list, adapter and listener from a ListPopupContent. Any other kind
 * reads them from an ItemHolder.
 */
package popup;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import popup2.ItemHolder;

public final class HeaderAwareItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public HeaderAwareItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                ListPopupContent content = (ListPopupContent) this.target;
                int fixedPosition = position - content.listView.getHeaderViewsCount();
                // Nothing happens when the owner has no listener, so header clicks and unset
                // listeners are handled the same way.
                if (content.itemClickListener != null && fixedPosition >= 0 && fixedPosition < content.adapter.getCount()) {
                    content.itemClickListener.onItemClick(parent, view, fixedPosition, id);
                    return;
                }
                return;
            default:
                ItemHolder holder = (ItemHolder) this.target;
                int fixedPosition2 = position - holder.list.getHeaderViewsCount();
                if (holder.itemClickListener != null && fixedPosition2 >= 0 && fixedPosition2 < ((Adapter) holder.adapter).getCount()) {
                    holder.itemClickListener.onItemClick(parent, view, fixedPosition2, id);
                    return;
                }
                return;
        }
    }
}
