/*
 * Adapts the menu model to the platform ContextMenu interface. Each header setter forwards to
 * setHeaderInternal with only its own argument filled in, zeros or nulls everywhere else, and
 * returns this so calls can be chained. close() first closes the model and then tears down any
 * popup the dismiss listener still holds.
 */
package app.menu;

import menucore.MenuModel;

import popup.ListPopup;

import app.common.MultiStateHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.View;

public final class ContextMenuBuilder extends MenuModel implements ContextMenu {

    /**
     * Assigned from outside; when it is set, close dismisses the ListPopup kept in the fourth slot
     * of its popup holder and then drops both references, so a second close only closes the model.
     */
    public MenuDismissListener popupHelper;

    public ContextMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public final void close() {
        ((MenuModel)this).close(true);
        MenuDismissListener menuDismissListener = this.popupHelper;
        if (menuDismissListener != null) {
            MultiStateHolder multiStateHolder = menuDismissListener.popup;
            if (multiStateHolder != null) {
                ((ListPopup) multiStateHolder.fourth).dismiss();
                menuDismissListener.popup = null;
            }
            this.popupHelper = null;
        }
    }

    @Override
    public final ContextMenu setHeaderIcon(int iconRes) {
        ((MenuModel)this).setHeaderInternal(0, null, iconRes, null, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderTitle(int titleRes) {
        ((MenuModel)this).setHeaderInternal(titleRes, null, 0, null, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderIcon(Drawable drawable) {
        ((MenuModel)this).setHeaderInternal(0, null, 0, drawable, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderTitle(CharSequence charSequence) {
        ((MenuModel)this).setHeaderInternal(0, charSequence, 0, null, null);
        return this;
    }

    @Override
    public final ContextMenu setHeaderView(View view) {
        ((MenuModel)this).setHeaderInternal(0, null, 0, null, view);
        return this;
    }

}
