/*
 * Runs one deferred step that pairs a target object with an int value, chosen by kind. Kind 0 pads
 * one horizontal side of a FrameLayout, kind 1 passes the value to i(), and kind 2 dispatches it
 * to a StateObserver through StateDispatcher. Any other kind moves a side sheet's view. Despite
 * its name, the padding field is only used as padding in kind 0.
 */
package app.ui.tasks;

import app.observers.StateObserver;
import app.state.StateDispatcher;
import app.util.ViewUtils;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int padding;

    public DeferredViewTask(Object target, int padding, int kind) {
        this.kind = kind;
        this.target = target;
        this.padding = padding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FrameLayout frameLayout = (FrameLayout) this.target;
                int value = this.padding;
                // The value pads the end side and replaces all other padding with 0; for example,
                // 24 gives left padding 24 under RTL and right padding 24 otherwise.
                if (ViewUtils.isLayoutRtl(frameLayout)) {
                    frameLayout.setPadding(value, 0, 0, 0);
                    return;
                } else {
                    frameLayout.setPadding(0, 0, value, 0);
                    return;
                }
            case 1:
                ((H.b_2) this.target).i(this.padding);
                return;
            case 2:
                StateObserver observer = (StateObserver) this.target;
                observer.getClass();
                // The getInstance() result is only null-checked; dispatch itself is called
                // statically.
                StateDispatcher.getInstance().getClass();
                StateDispatcher.dispatch(this.padding, observer);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.p.get();
                // p.get() may return null, and then the side sheet is left as is.
                if (view != null) {
                    sideSheetBehavior.t(view, this.padding, false);
                    return;
                }
                return;
        }
    }
}
