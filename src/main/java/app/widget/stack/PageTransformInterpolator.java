/*
 * Interpolator giving a falling curve used for the stacked pages' alpha.
 */
package app.widget.stack;

import android.view.animation.Interpolator;

public final class PageTransformInterpolator implements Interpolator {
    // Piecewise linear fade: 1.0 -> 0.7 -> 0.25 -> 0.0 over three equal segments
    @Override
    public final float getInterpolation(float input) {
        // For example, input 0.5 gives progress 1.5 and a result of 0.7 - 0.5 * 0.45 = 0.475;
        // inputs above 1 give 0.
        float progress = input * 3.0F;
        if (progress <= 1.0F) return 1.0F - 0.3F * progress;
        else if (progress <= 2.0F) return 0.7F - (progress - 1.0F) * 0.45F;
        else return progress <= 3.0F ? 0.25F - (progress - 2.0F) * 0.25F : 0.0F;
    }
}
