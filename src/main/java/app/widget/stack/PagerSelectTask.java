/*
 * Function0 that jumps the pager's ViewPager2 to a fixed position without smooth scrolling and
 * then refreshes the content description; FlingAnimatorListener runs it when its animation ends.
 */
package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerSelectTask implements Function0 {
    public final LoopedStackViewPager pager;
    public final int position;

    public PagerSelectTask(LoopedStackViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LoopedStackViewPager pager = this.pager;
        ViewPager2 viewPager = pager.viewPager;
        int targetPosition = position;
        // Passing false moves the pager at once, with no scroll animation.
        viewPager.setCurrentItem(targetPosition, false);
        pager.updateContentDescription(targetPosition);
        return Unit.INSTANCE;
    }
}
