/*
 * A FrameLayout that can clip its drawing to a rounded rectangle and that links a popup's lifetime
 * to back navigation. setBounds and setRadius only store values. updateClipPath builds the path
 * from them and turns clipping on, so nothing is clipped until it is called, and later changes
 * show only after the next call. From API 33, attaching to a window registers a back callback that
 * dismisses the owner with animation, and detaching unregisters it.
 */
package popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.window.OnBackInvokedDispatcher;

public final class RoundedClipLayout extends FrameLayout {
    public BackInvokedCallbackWrapper backCallback;
    public OnBackInvokedDispatcher dispatcher;
    public float radius;
    public final ListPopupWindow owner;
    /**
     * Stays false until the first updateClipPath. Before then the layout draws unclipped.
     */
    public boolean clipEnabled = false;
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();

    public RoundedClipLayout(ListPopupWindow owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public final void updateClipPath() {
        this.clipPath.reset();
        // Uses the current bounds and radius. A radius set afterwards does not take effect until
        // this method runs again.
        this.clipPath.addRoundRect(this.bounds, this.radius, this.radius, Path.Direction.CW);
        this.clipEnabled = true;
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        this.bounds.set((float) left, (float) top, (float) right, (float) bottom);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.clipEnabled) {
            // The clip is applied before super.draw, so the background and all children are cut to
            // the rounded shape.
            canvas.clipPath(this.clipPath);
        }
        super.draw(canvas);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= 33) {
            // The dispatcher is kept so that detaching unregisters from the same one. If none is
            // found, no callback is registered.
            this.dispatcher = findOnBackInvokedDispatcher();
            BackInvokedCallbackWrapper callback = new BackInvokedCallbackWrapper(this.owner, 0);
            this.backCallback = callback;
            OnBackInvokedDispatcher dispatcher2 = this.dispatcher;
            if (dispatcher2 != null) {
                CompatHelper.registerBackCallback(dispatcher2, callback);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher2 = this.dispatcher;
            if (dispatcher2 != null) {
                // The callback that attach created is the one unregistered here.
                dispatcher2.unregisterOnBackInvokedCallback(this.backCallback);
            }
        }
    }

    @Override
    public final boolean onInterceptHoverEvent(MotionEvent event) {
        // Returning false lets hover events reach the child views.
        return false;
    }
}
