/*
 * When a transition completes, runs the base handling and then ends the popup state's stateStyle
 * animation.
 */
package popup2;

import miuix.animation.listener.TransitionListener;

public final class PopupEndListener extends TransitionListener {
    public final PopupAnimState popup;

    public PopupEndListener(PopupAnimState popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void onComplete(Object tag) {
        super.onComplete(tag);
        this.popup.stateStyle.end();
    }
}
