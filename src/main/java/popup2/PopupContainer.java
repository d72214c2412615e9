/*
 * FrameLayout that hands configuration changes to a posted ConfigChangeTask and tells its
 * ItemHolder when it leaves the window.
 */
package popup2;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

import app.ui.tasks.ConfigChangeTask;

public final class PopupContainer extends FrameLayout {
    public final ItemHolder popup;
    public ConfigChangeTask configRunnable;

    public PopupContainer(Context context, ItemHolder popup) {
        super(context);
        this.popup = popup;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The task is built once, holding the first Configuration, and the same instance is
        // re-posted for every later change.
        if (this.configRunnable == null) {
            this.configRunnable = new ConfigChangeTask(6, this, newConfig);
        }
        post(this.configRunnable);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.popup.onContainerDetached();
        // A pending task is removed on detach so it does not run against a detached container.
        ConfigChangeTask task = this.configRunnable;
        if (task != null) {
            removeCallbacks(task);
        }
    }
}
