// Stand-in for miuix FilterSortView.TabView: a filter tab that is selected (c), and, when its
// arrow is shown (e), toggles ascending/descending (d) on further clicks.
package miuix.miuixbasewidget.widget;

import android.content.Context;
import android.widget.LinearLayout;

import miuix.view.h_2;

public class FilterSortView$TabView extends LinearLayout {
    /** Filtered: this tab is the selected one. */
    public boolean c;
    /** Descending order. */
    public boolean d;
    /** The sort arrow is shown, so a click on the selected tab flips the order. */
    public boolean e;
    public final h_2 haptic;

    public FilterSortView$TabView(Context context) {
        super(context);
        this.haptic = new h_2(this);
    }

    /** setDescending */
    public static void a(FilterSortView$TabView tab, boolean descending) {
        tab.d = descending;
        tab.refreshDrawableState();
    }

    /** The tab's haptic feedback helper. */
    public static h_2 b(FilterSortView$TabView tab) {
        return tab.haptic;
    }

    /** setFiltered(true) */
    public static void c(FilterSortView$TabView tab) {
        tab.c = true;
        tab.setSelected(true);
    }
}
