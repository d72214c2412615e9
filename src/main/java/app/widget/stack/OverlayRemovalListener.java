/*
 * Removes an overlay view from its WindowManager once a view animation ends; start and repeat do
 * nothing.
 */
package app.widget.stack;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

public final class OverlayRemovalListener implements Animation.AnimationListener {
    public final WindowManager windowManager;
    public final View overlayView;

    public OverlayRemovalListener(WindowManager windowManager, View overlayView) {
        this.windowManager = windowManager;
        this.overlayView = overlayView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Handler handler = OverlayController.handler;
        // WindowManager.removeView throws IllegalArgumentException if the view is no longer
        // attached, so this must run once per added view.
        windowManager.removeView(overlayView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
