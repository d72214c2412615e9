package anim;

import android.view.View;

/**
 * Shows a game card's detail view (DispatchRunnable kind 15, inside a 100 ms transition).
 */
public final class ViewReveal {
    public static int mode = View.VISIBLE;

    private ViewReveal() {
    }

    public static void apply(View view) {
        view.setVisibility(mode);
    }
}
