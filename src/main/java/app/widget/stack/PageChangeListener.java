/*
 * Reacts to ViewPager2 page events for a LoopedStackViewPager. The only constructor fixes mode at
 * 0, host at the pager and state at its ViewPager2, so each callback runs its case 0 branch. An
 * idle touch scroll resting on a fake page jumps to the matching real page, and selecting a real
 * page reports its data index.
 */
package app.widget.stack;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlin.jvm.functions.Function1;

// Mode 0 keeps the looped pager inside its real range (the stacked page transforms are PageTransformer's)
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final Object host;
    public Object state;

    public PageChangeListener(LoopedStackViewPager pager, ViewPager2 viewPager) {
        super();
        mode = 0;
        host = pager;
        state = viewPager;
    }

    private void handleDragStart(int selectedPosition) {
    }

    private void handleDragEnd(int selectedPosition) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (mode) {
            case 0:
                LoopedStackViewPager pagerInstance = (LoopedStackViewPager) this.host;
                // State 0 is ViewPager2.SCROLL_STATE_IDLE. The parameter shadows the field, so the
                // ViewPager2 is read through this.state.
                if (LoopedStackViewPager.access$getControlMethod(pagerInstance) == ControlMethod.TOUCH && state == 0) {
                    LoopedPagerAdapter adapter = pagerInstance.getAdapter();
                    if (adapter != null) {
                        ViewPager2 viewPager = (ViewPager2) this.state;
                        Integer adapterPosition = adapter.toRealPosition(viewPager.getCurrentItem());
                        if (adapterPosition != null) {
                            int realPosition = adapterPosition;
                            // A real page always maps to currentItem - 3. A fake page never does,
                            // since its wrapped index is below n while currentItem - 3 is negative
                            // or at least n, so null here means the pager is already on a real
                            // page. For example, with n = 5, currentItem 1 gives 3, not -2, and
                            // the pager jumps to 3.
                            Integer resultPosition = (realPosition == viewPager.getCurrentItem() - 3) ? null : realPosition;

                            if (resultPosition != null) {
                                int targetPos = resultPosition;
                                Log.d("LoopedStackViewPager", "Adjusting position to real range");
                                pagerInstance.selectPageWrapped(targetPos);
                            }
                        }
                    }
                }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                Log.d("LoopedStackViewPager", "onPageSelected: position = " + position);
                LoopedStackViewPager pagerInstance = (LoopedStackViewPager) this.host;
                LoopedPagerAdapter adapter = pagerInstance.getAdapter();
                if (adapter != null && adapter.isRealPosition(position)) {
                    Function1 onPageSelected = pagerInstance.getOnPageSelected();
                    if (onPageSelected != null) {
                        // Adapter position 3 is data index 0; fake pages report nothing.
                        int realData = position - 3;
                        Integer data = realData;
                        onPageSelected.invoke(data);
                    }
                }
        }
    }
}
