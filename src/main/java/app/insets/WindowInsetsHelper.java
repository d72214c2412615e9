/*
 * Static helpers that each wrap a single platform call, either building window-insets animation
 * and accessibility objects or driving insets through a WindowInsets.Builder, a
 * WindowInsetsController or a WindowInsetsAnimationController.
 */
package app.insets;

import insetscontrol.InsetsControlListener;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static WindowInsetsAnimation createAnimation(int insetsType, Interpolator interpolator, long duration) {
        return new WindowInsetsAnimation(insetsType, interpolator, duration);
    }

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent(16384);
    }

    public static void noop() {
        /* no-op */
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int insetsType, Insets insets) {
        builder.setInsets(insetsType, insets);
    }

    public static void finishAnimation(WindowInsetsAnimationController windowInsetsAnimationController) {
        // Passing false to finish ends the controlled animation with the insets left in their
        // hidden state.
        windowInsetsAnimationController.finish(false);
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController windowInsetsAnimationController, Insets insets, float f) {
        // The fraction f goes in as animation progress, while the alpha argument stays fixed at
        // fully opaque 1.0.
        windowInsetsAnimationController.setInsetsAndAlpha(insets, 1.0f, f);
    }

    public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, InsetsControlListener listener) {
        // A duration of -1 gives the animation no predetermined length, and the interpolator and
        // cancellation signal are both left null.
        windowInsetsController.controlWindowInsetsAnimation(8, -1L, null, null, listener);
    }
}
