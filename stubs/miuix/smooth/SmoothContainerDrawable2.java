// Stand-in for miuix.smooth.SmoothContainerDrawable2: a rounded solid background; d() sets the
// corner radius; a() is the drawable it paints with (itself: it wraps no other).
package miuix.smooth;

import android.graphics.drawable.GradientDrawable;

public class SmoothContainerDrawable2 extends GradientDrawable {
    public void d(float radius) {
        setCornerRadius(radius);
    }

    public android.graphics.drawable.Drawable a() {
        return this;
    }
}
