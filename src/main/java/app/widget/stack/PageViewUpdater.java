/*
 * Function1 for a LoopedStackViewPager with two modes chosen at construction. Mode 0 takes a page
 * View and, when the pager has an adapter and the view is a CardView, rescales its corner radius.
 * Any other mode takes an Integer and applies it as the top and bottom padding of the pager's
 * ViewPager2. Both modes return Unit.
 */
package app.widget.stack;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PageViewUpdater implements Function1 {
    public final int mode;
    public final LoopedStackViewPager pager;

    public PageViewUpdater(LoopedStackViewPager pager, int mode) {
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitResult = Unit.INSTANCE;
        LoopedStackViewPager pager = this.pager;
        switch (mode) {
            case 0 -> {
                View view = (View) obj;
                KProperty[] properties = LoopedStackViewPager.properties;
                Intrinsics.checkNotNullParameter(view, "it");
                if (pager.getAdapter() != null) {
                    int radius = view.getContext().getResources().getDimensionPixelSize(2131165357);
                    CardView cardView = view instanceof CardView ? (CardView) view : null;
                    if (cardView != null) {
                        // For example, a 16 px radius at scaleX 0.5 is set to 32. Scales under 0.1
                        // divide by 0.1, capping the radius at ten times the dimension.
                        float scaleX = ((CardView) view).getScaleX();
                        // Keeps the visible corner radius constant while the card is scaled down
                        cardView.setRadius((float) radius / (scaleX < 0.1F ? 0.1F : scaleX));
                    }
                }

                return unitResult;
            }
            default -> {
                int padding = (Integer) obj;
                // Left and right padding are set to 0, replacing any earlier horizontal padding.
                pager.viewPager.setPadding(0, padding, 0, padding);
                return unitResult;
            }
        }
    }
}
