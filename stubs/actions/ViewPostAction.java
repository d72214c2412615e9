// Stand-in for the miuix floating-activity post on a page snapshot (kind 6: the page above has
// finished, so its snapshot is taken off the window).
package actions;

import android.view.View;
import android.view.ViewGroup;

public class ViewPostAction implements Runnable {
    public final Object owner;
    public final View anchor;
    public final Object activity;
    public final int kind;

    public ViewPostAction(Object owner, View anchor, Object activity, int kind) {
        this.owner = owner;
        this.anchor = anchor;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (anchor.getParent() instanceof ViewGroup) {
            ((ViewGroup) anchor.getParent()).getOverlay().remove(anchor);
        }
    }
}
