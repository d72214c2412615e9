/*
 * Update listener that redraws on each frame, with mode choosing the target type. Mode 0 casts
 * target to CheckBoxAnimator and invalidates its state drawable; any other mode casts it to
 * CheckBoxView and invalidates its view. A target of the other type throws ClassCastException.
 */
package app.ui.checkbox;

import app.ui.widget.CheckBoxView;

import miuix.animation.physics.DynamicAnimation;

public final class InvalidateUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
   public final int mode;
   public final Object target;

   public InvalidateUpdateListener(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

    @Override
   public void onAnimationUpdate(DynamicAnimation dynamicAnimation, float value, float velocity) {
      switch(this.mode) {
      case 0:
         ((CheckBoxAnimator)this.target).stateDrawable.invalidateSelf();
         break;
      default:
         ((CheckBoxView)this.target).view.invalidate();
         break;
      }

   }
}
