// Stand-in for miuix.animation.ViewTarget: the animation target of one view; a(target) runs its
// queued work once the view is laid out (here: it redraws the view).
package miuix.animation;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewTarget {
    public final WeakReference<View> view;

    public ViewTarget(View view) {
        this.view = new WeakReference<>(view);
    }

    public static void a(ViewTarget target) {
        View view = target.view.get();
        if (view != null) {
            view.invalidate();
        }
    }
}
