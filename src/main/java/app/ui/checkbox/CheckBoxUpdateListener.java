/*
 * Update listener for the scale springs: on each frame it copies the owning animator's current
 * scale into the state drawable's c field, then invalidates the drawable so it redraws. The value
 * and velocity it is given are ignored.
 */
package app.ui.checkbox;

import miuix.animation.physics.DynamicAnimation;
import miuix.internal.view.CheckBoxAnimatedStateListDrawable;

public final class CheckBoxUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
   public final CheckBoxAnimator owner;

   public CheckBoxUpdateListener(CheckBoxAnimator owner) {
      this.owner = owner;
   }

    @Override
   public void onAnimationUpdate(DynamicAnimation dynamicAnimation, float value, float velocity) {
      CheckBoxAnimatedStateListDrawable drawable = this.owner.stateDrawable;
      drawable.c = this.owner.scale;
      drawable.invalidateSelf();
   }
}
