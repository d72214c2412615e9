/*
 * Transition listener whose mode picks one of two behaviours. In mode 0, anchor is a View: for the
 * length of the animation, layout on the popup's scaled view is suppressed and the anchor gets a
 * hardware layer. Both are undone, and animating is cleared, on cancel or completion. In any other
 * mode, anchor is a DeferredAction that runs on completion only; a cancelled transition does not
 * run it.
 */
package popup2;

import android.view.View;
import android.view.ViewGroup;

import app.ui.tasks.DeferredAction;
import miuix.animation.listener.TransitionListener;

public final class PopupTransitionListener extends TransitionListener {
    public final PopupAnimState popup;
    public final Object anchor;
    public final int mode;

    public PopupTransitionListener(PopupAnimState popup, Object anchor, int mode) {
        super();
        this.mode = mode;
        this.popup = popup;
        this.anchor = anchor;
    }

    @Override
    public void onBegin(Object tag) {
        switch (this.mode) {
            case 0: {
                View content = this.popup.scaledView;
                ViewGroup boost = content instanceof ViewGroup ? (ViewGroup) content : null;
                if (boost != null) {
                    boost.suppressLayout(true);
                }
                ((View) this.anchor).setLayerType(2, null);
                return;
            }
            default:
                super.onBegin(tag);
                return;
        }
    }

    @Override
    public void onCancel(Object tag) {
        switch (this.mode) {
            case 0:
                View content = this.popup.scaledView;
                ViewGroup boost = content instanceof ViewGroup ? (ViewGroup) content : null;
                if (boost != null) {
                    boost.suppressLayout(false);
                }
                ((View) this.anchor).setLayerType(0, null);
                this.popup.animating = false;
                return;
            default:
                super.onCancel(tag);
                break;
        }
    }

    @Override
    public final void onComplete(Object tag) {
        PopupAnimState popup = this.popup;
        Object anchor = this.anchor;
        switch (this.mode) {
            case 0:
                View content = popup.scaledView;
                ViewGroup boost = content instanceof ViewGroup ? (ViewGroup) content : null;
                if (boost != null) {
                    boost.suppressLayout(false);
                }
                ((View) anchor).setLayerType(0, null);
                popup.animating = false;
                return;
            default:
                ((DeferredAction) anchor).run();
                // Removed after one run, so the action does not repeat on later transitions that
                // use the same config.
                popup.animConfig.removeListeners(this);
                return;
        }
    }
}
