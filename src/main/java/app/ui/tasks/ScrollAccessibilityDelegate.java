/*
 * Accessibility delegate whose mode picks the behavior of each override. Every override calls
 * super first. Modes 3 and 4 make a miuix or an androidx NestedScrollView report itself as a
 * ScrollView, expose its scroll positions and page it on forward or backward actions. Modes 0 and
 * 1 pass Button's class name to k(), 2 calls j(false), 6 calls n(false), and 5 and other modes
 * clear collection info. In modes 3 and 4 the host view must be of the matching NestedScrollView
 * type, or a ClassCastException follows.
 */
package app.ui.tasks;

import R.e_2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ScrollView;

import miuix.core.widget.NestedScrollView;

public final class ScrollAccessibilityDelegate extends Q.b_2 {
    /**
     * Fixed per instance; modes 3 and 4 differ only in the NestedScrollView class they cast to,
     * and in how mode 4 measures the page.
     */
    public final int mode;

    public ScrollAccessibilityDelegate(int mode) {
        this.mode = mode;
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.mode) {
            case 3:
                super.onInitializeAccessibilityEvent(host, event);
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                // The event is marked scrollable only when the scroll range is positive.
                event.setScrollable(nestedScrollView.getScrollRange() > 0);
                event.setScrollX(nestedScrollView.getScrollX());
                event.setScrollY(nestedScrollView.getScrollY());
                event.setMaxScrollX(nestedScrollView.getScrollX());
                event.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            case 4:
                super.onInitializeAccessibilityEvent(host, event);
                androidx.core.widget.NestedScrollView nestedScrollView2 = (androidx.core.widget.NestedScrollView) host;
                event.setClassName(ScrollView.class.getName());
                event.setScrollable(nestedScrollView2.getScrollRange() > 0);
                event.setScrollX(nestedScrollView2.getScrollX());
                event.setScrollY(nestedScrollView2.getScrollY());
                event.setMaxScrollX(nestedScrollView2.getScrollX());
                event.setMaxScrollY(nestedScrollView2.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, e_2 info) {
        switch (this.mode) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.k(Button.class.getName());
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.k(Button.class.getName());
                return;
            case 2:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.j(false);
                return;
            case 3:
                super.onInitializeAccessibilityNodeInfo(view, info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.k(ScrollView.class.getName());
                // A disabled view or one with a zero or negative scroll range gets no scroll
                // actions and is not flagged with n(true).
                if (!nestedScrollView.isEnabled()) {
                    return;
                }
                int scrollRange = nestedScrollView.getScrollRange();
                if (scrollRange <= 0) {
                    return;
                }
                info.n(true);
                // Actions are added by position; for example, with range 500, scrollY 0 adds only
                // f and l, scrollY 500 adds only g and k, and 200 adds all four.
                if (nestedScrollView.getScrollY() > 0) {
                    info.b(R.d_2.g);
                    info.b(R.d_2.k);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.b(R.d_2.f);
                    info.b(R.d_2.l);
                    return;
                }
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, info);
                androidx.core.widget.NestedScrollView nestedScrollView2 = (androidx.core.widget.NestedScrollView) view;
                info.k(ScrollView.class.getName());
                if (!nestedScrollView2.isEnabled()) {
                    return;
                }
                int scrollRange2 = nestedScrollView2.getScrollRange();
                if (scrollRange2 <= 0) {
                    return;
                }
                info.n(true);
                if (nestedScrollView2.getScrollY() > 0) {
                    info.b(R.d_2.g);
                    info.b(R.d_2.k);
                }
                if (nestedScrollView2.getScrollY() < scrollRange2) {
                    info.b(R.d_2.f);
                    info.b(R.d_2.l);
                    return;
                }
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.a.setCollectionInfo(null);
                return;
            case 6:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.n(false);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, info);
                info.a.setCollectionInfo(null);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        boolean handled;
        switch (this.mode) {
            case 3:
                boolean performAccessibilityAction = super.performAccessibilityAction(view, action, bundle);
                // An action that super already handled is not handled a second time here.
                if (performAccessibilityAction) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (nestedScrollView.isEnabled()) {
                    // 4096 and 8192 are AccessibilityNodeInfo.ACTION_SCROLL_FORWARD and
                    // ACTION_SCROLL_BACKWARD; the matching android.R.id actions are accepted
                    // alongside them.
                    if (action == 4096 || action == android.R.id.accessibilityActionScrollDown) {
                        // One page is the height minus the vertical padding, and the target is
                        // clamped to the range; for example, height 1000, padding 50 + 50, scrollY
                        // 300 and range 1200 give target 1200, a delta of 900.
                        int height2 = (nestedScrollView.getHeight() - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        int min = Math.min(nestedScrollView.getScrollY() + height2, nestedScrollView.getScrollRange());
                        if (min != nestedScrollView.getScrollY()) {
                            // t() receives -scrollX and the vertical delta; true is returned only
                            // when the target differs from the current position.
                            nestedScrollView.t(0 - nestedScrollView.getScrollX(), true, min - nestedScrollView.getScrollY());
                            return true;
                        }
                    } else if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                        int height = (nestedScrollView.getHeight() - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        // Backward paging is clamped at 0; for example, scrollY 300 with a 900
                        // page gives target 0, a delta of -300.
                        int max = Math.max(nestedScrollView.getScrollY() - height, 0);
                        if (max != nestedScrollView.getScrollY()) {
                            nestedScrollView.t(0 - nestedScrollView.getScrollX(), true, max - nestedScrollView.getScrollY());
                            return true;
                        }
                    }
                }
                // Any action not handled above, including one on a disabled view or one already at
                // the limit, returns false.
                handled = false;
                break;
            case 4:
                handled = super.performAccessibilityAction(view, action, bundle);
                if (handled) {
                    return true;
                }
                androidx.core.widget.NestedScrollView nestedScrollView2 = (androidx.core.widget.NestedScrollView) view;
                if (nestedScrollView2.isEnabled()) {
                    int height3 = nestedScrollView2.getHeight();
                    Rect rect = new Rect();
                    // Use the visible height when the view is not transformed
                    if (nestedScrollView2.getMatrix().isIdentity() && nestedScrollView2.getGlobalVisibleRect(rect)) {
                        height3 = rect.height();
                    }
                    if (action == 4096 || action == android.R.id.accessibilityActionScrollDown) {
                        int height4 = (height3 - nestedScrollView2.getPaddingBottom()) - nestedScrollView2.getPaddingTop();
                        int min2 = Math.min(nestedScrollView2.getScrollY() + height4, nestedScrollView2.getScrollRange());
                        if (min2 != nestedScrollView2.getScrollY()) {
                            nestedScrollView2.v(0 - nestedScrollView2.getScrollX(), true, min2 - nestedScrollView2.getScrollY());
                            return true;
                        }
                    } else if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                        int height5 = (height3 - nestedScrollView2.getPaddingBottom()) - nestedScrollView2.getPaddingTop();
                        int max2 = Math.max(nestedScrollView2.getScrollY() - height5, 0);
                        if (max2 != nestedScrollView2.getScrollY()) {
                            nestedScrollView2.v(0 - nestedScrollView2.getScrollX(), true, max2 - nestedScrollView2.getScrollY());
                            return true;
                        }
                    }
                }
                handled = false;
                break;
            default:
                // Modes other than 3 and 4 leave every action to super.
                return super.performAccessibilityAction(view, action, bundle);
        }
        return handled;
    }
}
