// Stand-in for miuix's tagging drawable: wraps a row's StateListDrawable and gives it the row's
// position state (positionState) ahead of the view's own state (extraState), so the background
// can round the first and last rows.
package statedrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class PositionStateDrawable extends Drawable implements Drawable.Callback {
    public static final int DEFAULT_STATE = 0;
    public StateListDrawable drawable;
    public int[] positionState = new int[0];
    public int[] extraState = new int[0];

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public boolean isStateful() {
        return drawable != null && drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        extraState = state;
        if (drawable == null) {
            return false;
        }
        int[] merged = new int[positionState.length + state.length];
        System.arraycopy(positionState, 0, merged, 0, positionState.length);
        System.arraycopy(state, 0, merged, positionState.length, state.length);
        return drawable.setState(merged);
    }

    @Override
    public Drawable getCurrent() {
        return drawable != null ? drawable.getCurrent() : this;
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable != null ? drawable.getPadding(padding) : super.getPadding(padding);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
