/*
 * Builds an anchored popup menu for one of two owners, chosen by constructor and recorded in
 * `mode`: 0 for a `MenuPresenter`, 1 for a `ShowPolicyAction`. Both constructors pass the owner's
 * `popupCallback` to the base class as `j` and set the same `k` resource. Closing the popup
 * deselects the owner's anchor view. Dismissal closes the owner's menu.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class AnchoredPopup extends D3.k_2 implements PopupHost {
    public final int mode;
    /**
     * In mode 1 this holds a `ShowPolicyAction`, and the methods below cast it back to read that
     * class's own `anchorView` and `menu`.
     */
    public final MenuPresenter owner;

    public AnchoredPopup(ShowPolicyAction showPolicyAction, Context context, D3.p_2 menu, View view, View view2) {
        super(context, menu, view, view2, true);
        this.mode = 1;
        this.owner = showPolicyAction;
        this.j = showPolicyAction.popupCallback;
        this.k = 2131558555;
    }

    public AnchoredPopup(MenuPresenter presenter, Context context, D3.g_2 menu, View view, View view2) {
        super(context, menu, view, view2, true);
        this.mode = 0;
        this.owner = presenter;
        // Reads an optional theme attribute for the popup offset. The value 0 stands when the
        // attribute is missing or is not a dimension.
        TypedValue offsetValue = U3.d_2.g(context, 2130969886);
        int offset = 0;
        // Type 5 is `TypedValue.TYPE_DIMENSION`. A resource reference is resolved through
        // resources, and an inline value is converted with the display metrics; either way the
        // result is in pixels.
        if (offsetValue != null && offsetValue.type == 5) {
            if (offsetValue.resourceId > 0) {
                offset = context.getResources().getDimensionPixelSize(offsetValue.resourceId);
            } else {
                offset = TypedValue.complexToDimensionPixelSize(offsetValue.data, context.getResources().getDisplayMetrics());
            }
        }
        // Only a positive offset overrides `l`, so zero or a missing attribute keeps the base
        // class's value.
        if (offset > 0) {
            this.l = offset;
        }
        this.j = presenter.popupCallback;
        this.k = 2131558555;
        presenter.setAnchorView(view);
    }

    @Override
    public final void a(boolean animate) {
        switch (this.mode) {
            case 0:
                super.a(animate);
                // After the base dismissal, the anchor is deselected so it stops looking pressed;
                // a null anchor is skipped.
                View view = this.owner.anchorView;
                if (view != null) {
                    view.setSelected(false);
                    break;
                }
                break;
            default:
                super.a(animate);
                View view2 = ((ShowPolicyAction) this.owner).anchorView;
                if (view2 != null) {
                    view2.setSelected(false);
                    break;
                }
                break;
        }
    }

    @Override
    public void e(D3.g_2 menu) {
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                super.onDismiss();
                MenuPresenter presenter = this.owner;
                // Mode 0 also clears `subMenuPopup`, so the presenter no longer refers to a popup
                // that has closed. Mode 1 only closes the menu.
                presenter.menu.close();
                presenter.subMenuPopup = null;
                return;
            default:
                super.onDismiss();
                ((ShowPolicyAction) this.owner).menu.close();
                return;
        }
    }
}
