package app.widget.stack;

import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Ref;

/**
 * Turns the pager's scroll animation into fake-drag steps: each frame drags by the distance
 * animated since the previous frame (lastValue holds it).
 */
public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Ref.IntRef lastValue;
    public final ViewPager2 viewPager;

    public ScrollUpdateListener(Ref.IntRef lastValue, ViewPager2 viewPager) {
        this.lastValue = lastValue;
        this.viewPager = viewPager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // A drag moves the content against the finger, so scrolling forward drags by a negative
        // distance.
        this.viewPager.fakeDragBy(-(value - this.lastValue.element));
        this.lastValue.element = value;
    }
}
