package popup;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final ListPopupContent owner;
    public final View view;

    public LayoutChangeListener(ListPopupContent obj, View view2) {
        this.owner = obj;
        this.view = view2;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        ListPopupContent listPopupContent = this.owner;
        // The view and the scrollbar are enabled only when the content overflows the new height
        // according to the positioner and no animation is running. Without an adapter, only the animation state
        // counts.
        boolean enabled = (listPopupContent.adapter != null ? listPopupContent.positioner.isOverflowing(height, listPopupContent.placement) : true) && !listPopupContent.animating;
        this.view.setEnabled(enabled);
        listPopupContent.listView.setVerticalScrollBarEnabled(enabled);
    }
}
