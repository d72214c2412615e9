package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import core.EmptyResult;
import function.NullaryFunction;
import pager.ItemPager;

/**
 * Jumps the inner pager to position without animation, then updates the description for that same
 * position.
 */
public final class PagerSelectTask implements NullaryFunction {
    public final LoopedStackViewPager pager;
    public final int position;

    public PagerSelectTask(LoopedStackViewPager pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LoopedStackViewPager pager = this.pager;
        ItemPager viewPager = pager.viewPager;
        int targetPosition = position;
        viewPager.selectItem(targetPosition, false);
        pager.updateContentDescription(targetPosition);
        return EmptyResult.INSTANCE;
    }
}
