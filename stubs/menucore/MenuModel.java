// Stand-in for miuix.appcompat.internal.view.menu.MenuBuilder: the appcompat MenuBuilder with the
// miuix names for holding back change notifications and for setting the header.
package menucore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuModel extends MenuBuilder {
    /** While set, item changes are only recorded in itemsChangedWhileDispatchPrevented. */
    public boolean preventDispatchingItemsChanged;
    public boolean itemsChangedWhileDispatchPrevented;

    public MenuModel(Context context) {
        super(context);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        if (preventDispatchingItemsChanged) {
            itemsChangedWhileDispatchPrevented = true;
            return;
        }
        super.onItemsChanged(structureChanged);
    }

    /** A header view wins over title and icon; a resource id wins over the plain value. */
    public void setHeaderInternal(int titleRes, CharSequence title, int iconRes, Drawable icon, View view) {
        if (view != null) {
            setHeaderViewInt(view);
            return;
        }
        if (titleRes > 0) {
            setHeaderTitleInt(titleRes);
        } else if (title != null) {
            setHeaderTitleInt(title);
        }
        if (iconRes > 0) {
            setHeaderIconInt(iconRes);
        } else if (icon != null) {
            setHeaderIconInt(icon);
        }
    }
}
