/*
 * Lifecycle observer whose only active callback, e, runs OverlayController.pendingAction at once
 * if one is set and then drops it from OverlayController.handler's queue; every other callback is
 * empty.
 */
package app.widget.stack;

import androidx.lifecycle.LifecycleOwner;

import tasks.ViewPostAction;

public final class PageLifecycleObserver implements androidx.lifecycle.f_2 {
    @Override
    public final void a(LifecycleOwner owner) {
    }

    @Override
    public final void c(LifecycleOwner owner) {
    }

    @Override
    public final void e(LifecycleOwner owner) {
        ViewPostAction existingRunnable = OverlayController.pendingAction;
        if (existingRunnable != null) {
            existingRunnable.run();
            // Removing the action after running it keeps a still-queued post of the same action
            // from firing a second time.
            OverlayController.handler.removeCallbacks(existingRunnable);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
