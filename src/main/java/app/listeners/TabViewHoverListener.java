/*
 * Hover listener for a tab view that never consumes hover events; returning false lets the view go
 * on with its normal hover handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import miuix.miuixbasewidget.widget.FilterSortView$TabView;

public final class TabViewHoverListener implements View.OnHoverListener {
    public final FilterSortView$TabView tabView;

    public TabViewHoverListener(FilterSortView$TabView tabView) {
        this.tabView = tabView;
    }

    @Override // android.view.View.OnHoverListener
    public final boolean onHover(View view, MotionEvent motionEvent) {
        return false;
    }
}
