/*
 * Scroll listener that runs the controller's pending task at once when the user starts a touch
 * scroll of the popup's list, unless the popup is in input method mode 2 or has no content view;
 * position callbacks are ignored.
 */
package app.shell;

import android.os.Handler;
import android.widget.AbsListView;

public final class ScrollStateListener implements AbsListView.OnScrollListener {

    public final PopupController controller;

    public ScrollStateListener(PopupController controller) {
        this.controller = controller;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 1 is SCROLL_STATE_TOUCH_SCROLL; fling and idle changes do nothing.
        if (scrollState == 1) {
            PopupController popupController = this.controller;
            if (popupController.popup.getInputMethodMode() != 2 && popupController.popup.getContentView() != null) {
                Handler handler = popupController.handler;
                DeferredTask task = popupController.pendingTask;
                // Removing the queued callback before running the task stops it from running a
                // second time from the handler.
                handler.removeCallbacks(task);
                task.run();
            }
        }
    }
}
