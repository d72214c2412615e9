/*
 * Starts a popup's open animation on the first pre-draw after layout, when the content view's
 * final bounds are known.
 */
package popup2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.property.ViewProperty;

public final class PopupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PopupAnimState popup;
    public final int startAlpha;
    public final int endAlpha;

    public PopupPreDrawListener(PopupAnimState popup, int startAlpha, int endAlpha) {
        this.popup = popup;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final boolean onPreDraw() {
        PopupAnimState state = this.popup;
        View content = state.contentView;
        // Removed first so that the setup runs only once.
        content.getViewTreeObserver().removeOnPreDrawListener(this);
        int endL = content.getLeft();
        int endT = content.getTop();
        int endR = content.getRight();
        int endB = content.getBottom();
        PopupAnimListener prev = state.listener;
        AnimConfig config = state.animConfig;
        // Drops the previous listener from the shared AnimConfig so that only one
        // PopupAnimListener receives updates.
        if (prev != null) {
            config.removeListeners(prev);
        }
        PopupAnimListener listener =
                new PopupAnimListener(state, new Rect(endL, endT, endR, endB), this.startAlpha, this.endAlpha);
        state.listener = listener;
        listener.maxDim = state.dimAmount;
        config.addListeners(listener);
        Folme.use(content).resetTo(ViewProperty.ALPHA, Float.valueOf(0.0f)).to(ViewProperty.ALPHA, Float.valueOf(1.0f), state.endValue);
        AnimState start = new AnimState().add(PopupAnimState.progressProperty, 0.0);
        // PopupAnimListener.onComplete checks for the "end" name to snap to the final bounds.
        AnimState end = new AnimState("end").add(PopupAnimState.progressProperty, 1.0);
        Folme.use(state);
        state.stateStyle.resetTo(start).to(end, config);
        // Returning false cancels the current draw pass.
        return false;
    }
}
