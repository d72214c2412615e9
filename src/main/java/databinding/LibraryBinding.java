package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

/**
 * The views of the library layout that LibraryActivity looks up.
 */
public final class LibraryBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout emptyLayout;
    public final TextView actionText;
    public final TextView badge;
    public final LoopedStackViewPager pager;

    public LibraryBinding(FrameLayout rootLayout, LinearLayout actionLayout, LinearLayout emptyLayout, TextView actionText, TextView badge, LoopedStackViewPager pager) {
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.emptyLayout = emptyLayout;
        this.actionText = actionText;
        this.badge = badge;
        this.pager = pager;
    }
}
