/*
 * Runnable that marks a position as current in the pager's adapter and then refreshes the pager's
 * content description for it. Both branches of the mode switch run these same two steps, so mode
 * does not change the result.
 */
package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlin.reflect.KProperty;

public final class PagerPositionTask implements Runnable {
    public final int mode;
    public final LoopedStackViewPager pager;
    public final int position;

    public PagerPositionTask(LoopedStackViewPager pager, int position, int mode) {
        this.mode = mode;
        this.pager = pager;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        LoopedStackViewPager pager = this.pager;
        switch (mode) {
            case 0 -> {
                KProperty[] properties = LoopedStackViewPager.properties;
                LoopedPagerAdapter adapter = pager.getAdapter();
                if (adapter != null) {
                    // setCurrentPosition rebinds the old and new items before the description is
                    // updated; with no adapter, only the description changes.
                    adapter.setCurrentPosition(position);
                }

                pager.updateContentDescription(position);
            }
            default -> {
                KProperty[] properties = LoopedStackViewPager.properties;
                LoopedPagerAdapter adapter = pager.getAdapter();
                if (adapter != null) {
                    adapter.setCurrentPosition(position);
                }

                pager.updateContentDescription(position);
            }
        }
    }
}
