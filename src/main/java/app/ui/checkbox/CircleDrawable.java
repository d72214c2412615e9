/*
 * Draws a filled circle, optionally with an inner stroke ring, centred in its bounds and sized by
 * a scale factor that the checkbox springs update. Alpha goes to the fill paint; the stroke's
 * alpha changes only when the fill alpha is set to exactly alphaOn or alphaOff.
 */
package app.ui.checkbox;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public final boolean hasStroke;
    public final int alphaOn;
    public final int alphaOff;
    public final int strokeAlphaOn;
    public final int strokeAlphaOff;
    public float scale;

    public CircleDrawable(int color, int alphaOn, int alphaOff) {
        this(color, alphaOn, alphaOff, 0, 0, 0);
    }

    public CircleDrawable(int fillColor, int alphaOn, int alphaOff, int strokeColor, int strokeAlphaOn, int strokeAlphaOff) {
        fillPaint = new Paint();
        strokePaint = new Paint();
        scale = 1.0f;
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        this.alphaOn = alphaOn;
        this.alphaOff = alphaOff;
        // A stroke color of 0 means no ring; the three-argument constructor passes 0, so such
        // circles never draw a stroke and ignore the stroke alphas.
        this.hasStroke = strokeColor != 0;
        if (hasStroke) {
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2.0f);
        }
        this.strokeAlphaOn = strokeAlphaOn;
        this.strokeAlphaOff = strokeAlphaOff;
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int cx = (bounds.right + bounds.left) / 2;
        int cy = (bounds.top + bounds.bottom) / 2;
        // The radius is half the shorter side, taken in integer division. For example, bounds
        // 0,0,25,40 give cx 12, cy 20 and radius 12, so at scale 1 the fill is drawn at radius 11
        // and the ring at 9.
        float radius = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2;
        canvas.drawCircle(cx, cy, (radius * scale) - 1.0f, fillPaint);
        if (hasStroke) {
            canvas.drawCircle(cx, cy, ((radius * scale) - 1.0f) - 2.0f, strokePaint);
        }
    }

    public int getAlpha() {
        return fillPaint.getAlpha();
    }

    public void setAlpha(int i) {
        fillPaint.setAlpha(i);
        if (hasStroke) {
            // Any other alpha leaves the stroke alpha as it was, so intermediate animated values
            // do not change the ring.
            if (i == alphaOn) {
                strokePaint.setAlpha(strokeAlphaOn);
            } else if (i == alphaOff) {
                strokePaint.setAlpha(strokeAlphaOff);
            }
        }
    }

    /**
     * Only the fill gets the color filter; the stroke keeps its color.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
