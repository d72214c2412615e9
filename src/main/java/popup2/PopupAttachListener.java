/*
 * Re-applies the holder's current position once the anchor is attached, then unregisters itself so
 * it runs only once; detach events are ignored.
 */
package popup2;

import android.view.View;

public final class PopupAttachListener implements View.OnAttachStateChangeListener {
    public final ItemHolder popup;
    public final View anchor;

    public PopupAttachListener(ItemHolder popup, View anchor) {
        this.popup = popup;
        this.anchor = anchor;
    }


    @Override
    public final void onViewAttachedToWindow(View view) {
        ItemHolder holder = this.popup;
        holder.updatePosition(holder.position);
        this.anchor.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
