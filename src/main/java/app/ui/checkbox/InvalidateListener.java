/*
 * Update listener that only asks the owning animator's state drawable to redraw on each frame.
 * CheckBoxAnimator attaches it to the bounce spring, whose steps change scale without copying it
 * onto the drawable.
 */
package app.ui.checkbox;

import miuix.animation.physics.DynamicAnimation;
import miuix.internal.view.CheckBoxAnimatedStateListDrawable;

public final class InvalidateListener implements DynamicAnimation.OnAnimationUpdateListener {

    public final CheckBoxAnimator owner;

    public InvalidateListener(CheckBoxAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(DynamicAnimation dynamicAnimation, float value, float velocity) {
        CheckBoxAnimatedStateListDrawable drawable = owner.stateDrawable;
        drawable.invalidateSelf();
    }
}
