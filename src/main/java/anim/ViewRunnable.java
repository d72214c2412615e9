package anim;

import android.view.View;

import app.privacy.lifecycle.AnimConfigs;

/**
 * Posted on a view that was not attached yet: mode 1 starts its enter animation once it runs.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int mode;

    public ViewRunnable(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            AnimConfigs.start(view);
        }
    }
}
