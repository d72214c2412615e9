/*
 * Wraps a tab view's click listener. Each click first runs the tab's own state handling, then the
 * wrapped listener, and then haptic feedback.
 */
package app.listeners;

import android.view.View;

import miuix.miuixbasewidget.widget.FilterSortView$TabView;
import miuix.view.HapticCompat;

public final class TabViewClickListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public final FilterSortView$TabView tabView;

    public TabViewClickListener(FilterSortView$TabView tabView, View.OnClickListener onClickListener) {
        this.tabView = tabView;
        this.clickListener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterSortView$TabView tabView = this.tabView;
        // When c is set, a is called with the inverse of d, but only if e is also set; when c is
        // clear, c is called instead.
        if (tabView.c) {
            if (tabView.e) {
                FilterSortView$TabView.a(tabView, !tabView.d);
            }
        } else {
            FilterSortView$TabView.c(tabView);
        }
        this.clickListener.onClick(view);
        if (HapticCompat.a.equals("2.0")) {
            FilterSortView$TabView.b(tabView).a(204);
        } else {
            HapticCompat.performHapticFeedback(view, miuix.view.d_2.k);
        }
    }
}
