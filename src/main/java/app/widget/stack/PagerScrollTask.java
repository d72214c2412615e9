/*
 * Runnable whose action code picks one pager operation: 0 scrolls with direction 1, 1 scrolls with
 * direction -1, 2 clears scrollLocked, and any other code sets importantForAccessibility to 1,
 * which is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
 */
package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlin.reflect.KProperty;

public final class PagerScrollTask implements Runnable {
    public final int action;
    public final LoopedStackViewPager pager;

    public PagerScrollTask(LoopedStackViewPager pager, int action) {
        this.action = action;
        this.pager = pager;
    }

    @Override
    public final void run() {
        LoopedStackViewPager pager = this.pager;
        switch (action) {
            case 0 -> {
                KProperty[] properties = LoopedStackViewPager.properties;
                pager.scrollWithDirection(1, true);
            }
            case 1 -> {
                KProperty[] properties = LoopedStackViewPager.properties;
                pager.scrollWithDirection(-1, true);
            }
            // Arrow cases do not fall through, so each run performs exactly one operation.
            case 2 -> pager.scrollLocked = false;

            default -> {
                KProperty[] properties = LoopedStackViewPager.properties;
                pager.setImportantForAccessibility(1);
            }
        }
    }
}
