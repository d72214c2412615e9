/*
 * Runs one of two deferred actions on its owning PopupController, picked by the mode fixed at
 * construction: mode 0 hides the list selection and lays the list out again, and any other mode
 * shows the popup again. Both paths read the owner's listView when run, not when built, and do
 * nothing while it is null.
 */
package app.shell;

public final class DeferredTask implements Runnable {
    public final int mode;
    public final PopupController owner;

    public DeferredTask(PopupController controller, int i) {
        this.mode = i;
        this.owner = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                PopupListView listView = this.owner.listView;
                if (listView != null) {
                    listView.setListSelectionHidden(true);
                    listView.requestLayout();
                    return;
                }
                return;
            default:
                PopupController controller = this.owner;
                PopupListView currentList = controller.listView;
                // Only re-show when the list is attached and has more items than it currently displays.
                if (currentList != null && currentList.isAttachedToWindow() && controller.listView.getCount() > controller.listView.getChildCount() && controller.listView.getChildCount() <= controller.maxVisibleItems) {
                    // The popup is put in input method mode 2 before show(); ScrollStateListener
                    // skips the controller's pending task while the popup is in this mode.
                    controller.popup.setInputMethodMode(2);
                    controller.show();
                    return;
                }
                return;
        }
    }
}
