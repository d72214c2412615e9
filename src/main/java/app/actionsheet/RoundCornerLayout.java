/*
 * A FrameLayout that clips its children to a rounded rectangle inset by the padding. The corner
 * radii are eight floats, an x and y pair per corner as Path.addRoundRect takes them.
 * onSizeChanged stores the bounds and rebuilds the path, setRadius rebuilds it when the radii
 * change, and dispatchDraw clips the canvas before the children draw.
 */
package app.actionsheet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.widget.FrameLayout;

import java.util.Arrays;

public final class RoundCornerLayout extends FrameLayout {
    public final Path clipPath;
    public final RectF bounds;
    public final Region clipRegion;
    public final Paint paint;
    public float[] radii;

    public void setRadius(float radius) {
        // One radius is copied into all eight slots, so every corner is round.
        setRadius(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public void setRadius(float[] radii) {
        // Arrays.equals compares contents, so an equal array skips the rebuild and the redraw. The
        // caller's array is kept by reference.
        if (!Arrays.equals(this.radii, radii)) {
            this.radii = radii;
            updateClipPath();
            invalidate();
        }
    }

public final void updateClipPath() {
    // With null radii the path is left as is, and dispatchDraw draws without clipping.
    if (this.radii == null) {
        return;
    }
    // Bounds stay zero until the first onSizeChanged. Example: a 200x100 view with padding 10
    // gives the rect (10,10,190,90).
    int width = (int) this.bounds.width();
    int height = (int) this.bounds.height();
    RectF rect = new RectF();
    rect.left = (float) getPaddingLeft();
    rect.top = (float) getPaddingTop();
    rect.right = (float) (width - getPaddingRight());
    rect.bottom = (float) (height - getPaddingBottom());
    this.clipPath.reset();
    this.clipPath.addRoundRect(rect, this.radii, Path.Direction.CW);
    Region region = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
    this.clipRegion.setPath(this.clipPath, region);
}

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (this.radii != null) {
            canvas.clipPath(this.clipPath);
        }
        super.dispatchDraw(canvas);
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(0.0f, 0.0f, (float) w, (float) h);
        updateClipPath();
    }
    public RoundCornerLayout(Context context) {
        super(context, null, 0);
        // The default radius is read from a dimension resource and applied to every corner.
        float dimensionPixelSize = (float) getContext().getResources().getDimensionPixelSize(2131166115);
        this.radii = new float[]{dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize};
        this.bounds = new RectF();
        miuix.smooth.b_2.b(this, true);
        this.clipPath = new Path();
        this.clipRegion = new Region();
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setColor(-1);
        paint2.setAntiAlias(true);
    }
}
