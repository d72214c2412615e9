/*
 * Serves two unrelated uses depending on the constructor. One fills a LinearLayout with an icon
 * and a name and resizes them on density and compact changes. The other drives two `c4.c_2`
 * scrollers together with one interpolator. In the scroller use `densityDpi` holds a mode (0
 * timed, 1 after new targets, 2 stepped), and the fields are cast to scrollers. Calling a method
 * of the other use fails with ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.window.OrientationUtils;

import com.xiaomi.bsgamecenter.R;

public final class DualAnimator {
    public final Object host;
    public boolean compact;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds the real screen density in the view use, and the animation mode in the scroller use.
     */
    public int densityDpi;

    public DualAnimator(LinearLayout linearLayout) {
        this.compact = false;
        this.host = linearLayout;
        Context context = linearLayout.getContext();
        // Orientation 1 is vertical and gravity 1 centers the children horizontally.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        View.inflate(context, 2131558511, linearLayout);
        this.primary = (ImageView) linearLayout.findViewById(R.id.iv_gameicon);
        this.secondary = (TextView) linearLayout.findViewById(R.id.tv_game_name);
        ((View) this.primary).setForceDarkAllowed(false);
        this.densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Touch and hover effects are set up in a posted runnable, so they apply on a later pass
        // of the view's message queue.
        linearLayout.post(new TouchHoverSetup(linearLayout));
    }

    /**
     * A null interpolator falls back to a new `c4.e_2`. `compact` starts true here, which lets
     * `layoutTargets` carry velocity over.
     */
    public DualAnimator(Context context, Interpolator interpolator) {
        if (interpolator == null) {
            this.host = new c4.e_2();
        } else {
            this.host = interpolator;
        }
        this.compact = true;
        this.primary = new c4.c_2(context);
        this.secondary = new c4.c_2(context);
    }

    /**
     * Returns false once both scrollers report finished, and otherwise true except in mode 2. Mode
     * 2 returns whether either scroller's `a()` does, and both are always stepped.
     */
    public boolean advance() {
        if (isFinished()) {
            return false;
        }
        int mode = this.densityDpi;
        c4.c_2 primaryScroller = (c4.c_2) this.primary;
        c4.c_2 secondaryScroller = (c4.c_2) this.secondary;
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    boolean primaryRunning = primaryScroller.a();
                    boolean secondaryRunning = secondaryScroller.a();
                    return primaryRunning || secondaryRunning;
                }
            } else {
                // Mode 1 calls `e()` on each scroller whose `g`, `k()` and `b()` are all false.
                if (!primaryScroller.g && !primaryScroller.k() && !primaryScroller.b()) {
                    primaryScroller.e();
                }
                if (!secondaryScroller.g && !secondaryScroller.k() && !secondaryScroller.b()) {
                    secondaryScroller.e();
                }
            }
        } else {
            long elapsed = G4.c_2.a() - primaryScroller.e;
            int duration = primaryScroller.f;
            // Timed mode: progress is elapsed/duration through the interpolator. For example,
            // start 0, end 100, 50 of 200 ms elapsed and a linear curve give 0.25, so `b` becomes
            // 25. Both scrollers share the primary's start time and duration.
            if (elapsed < duration) {
                float interpolation = ((Interpolator) this.host).getInterpolation(((float) elapsed) / duration);
                double primaryStart = primaryScroller.a;
                primaryScroller.b = primaryStart + Math.round((primaryScroller.c - primaryStart) * interpolation);
                double secondaryStart = secondaryScroller.a;
                secondaryScroller.b = secondaryStart + Math.round((secondaryScroller.c - secondaryStart) * interpolation);
            } else {
                primaryScroller.e();
                secondaryScroller.e();
            }
        }
        return true;
    }

    public void layoutTargets(int bx, int by, int bw, int bh, int mx, int my, int mnw, int mnh, int amx, int amy) {
        int adjustedBw = bw;
        int adjustedBh = bh;
        // When compact and still moving, the scrollers' current velocities `d` are added to the
        // new values, but only if both axes keep their sign. For example, bw=300 with velocity 120
        // becomes 420. A sign mismatch on either axis leaves both values unchanged.
        if (this.compact && !isFinished()) {
            float primaryVelocity = (float) ((c4.c_2) this.primary).d;
            float secondaryVelocity = (float) ((c4.c_2) this.secondary).d;
            float bwValue = bw;
            if (Math.signum(bwValue) == Math.signum(primaryVelocity)) {
                float bhValue = bh;
                if (Math.signum(bhValue) == Math.signum(secondaryVelocity)) {
                    adjustedBh = (int) (secondaryVelocity + bhValue);
                    adjustedBw = (int) (primaryVelocity + bwValue);
                }
            }
        }
        // Switches to mode 1 before handing the targets to both scrollers.
        this.densityDpi = 1;
        ((c4.c_2) this.primary).f(bx, adjustedBw, mx, my, amx);
        ((c4.c_2) this.secondary).f(by, adjustedBh, mnw, mnh, amy);
    }

    public boolean isFinished() {
        return ((c4.c_2) this.primary).g && ((c4.c_2) this.secondary).g;
    }

    public void onDensityChanged(Configuration configuration) {
        int newDensity = configuration.densityDpi;
        if (newDensity != this.densityDpi) {
            this.densityDpi = newDensity;
            ImageView imageView = (ImageView) this.primary;
            // The icon is resized to 28 passed through `OrientationUtils.b` and the text size is
            // reapplied, but only when the density actually differs from the stored one.
            int size = OrientationUtils.b(imageView.getContext(), 28.0f);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            setCompact(this.compact);
        }
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
        // Text size unit 1 is `TypedValue.COMPLEX_UNIT_DIP`, so the name is 16 dip in compact
        // layout and 11 dip otherwise.
        if (compact) {
            ((TextView) this.secondary).setTextSize(1, 16.0f);
        } else {
            ((TextView) this.secondary).setTextSize(1, 11.0f);
        }
    }

    /**
     * Both `h` calls always run; the result is true if either scroller reports a change, and the
     * mode is set to 1 first.
     */
    public boolean setTargets(int px, int py, int ww, int wh, int hx, int hy) {
        this.densityDpi = 1;
        boolean primaryMoved = ((c4.c_2) this.primary).h(px, ww, wh);
        boolean secondaryMoved = ((c4.c_2) this.secondary).h(py, hx, hy);
        return primaryMoved || secondaryMoved;
    }
}
