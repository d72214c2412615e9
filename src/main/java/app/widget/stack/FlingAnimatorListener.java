package app.widget.stack;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import pager.DragHelper;
import pager.ItemPager;
import pager.ScrollTracker;
import pager.ScrollValues;

/**
 * Wraps an animation in a fake drag. Start opens a fake drag on target; end closes it on host and
 * then runs onEnd.
 */
public final class FlingAnimatorListener implements Animator.AnimatorListener {
    public final ItemPager host;
    public final PagerSelectTask onEnd;
    public final ItemPager target;

    public FlingAnimatorListener(ItemPager host, PagerSelectTask onEnd, ItemPager target) {
        this.host = host;
        this.onEnd = onEnd;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        DragHelper swipeHandler = host.dragHelper;
        ScrollTracker dragState = swipeHandler.scrollTracker;
        boolean fakeDragging = dragState.fakeDragging;
        // The drag is closed only if a fake drag is in progress. onEnd still runs in every case.
        if (fakeDragging) {
            boolean isDragging = dragState.adapterState == 1;
            if (!isDragging || fakeDragging) {
                dragState.fakeDragging = false;
                dragState.updateScrollValues();
                ScrollValues scrollState = dragState.scrollValues;
                // If settled exactly on a page, a changed selection is dispatched first, then
                // state 0 and a reset. Otherwise state 2 is dispatched.
                if (scrollState.offsetPixels == 0) {
                    int newPosition = scrollState.position;
                    if (newPosition != dragState.lastSelected) dragState.dispatchSelected(newPosition);

                    dragState.dispatchStateChanged(0);
                    dragState.resetState();
                } else dragState.dispatchStateChanged(2);
            }

            VelocityTracker velocityTracker = swipeHandler.velocityTracker;
            // Velocity is in pixels per second, capped at the max fling velocity that was read
            // when the drag started.
            velocityTracker.computeCurrentVelocity(1000, swipeHandler.maxFlingVelocity);
            int velocityX = (int) velocityTracker.getXVelocity();
            int velocityY = (int) velocityTracker.getYVelocity();
            if (!swipeHandler.recyclerView.H(velocityX, velocityY)) {
                // No fling happened, so snap to the nearest page
                ItemPager hostHolder = swipeHandler.pager;
                View scrollView = hostHolder.snapHelper.e(hostHolder.layoutManager);
                if (scrollView != null) {
                    int[] fling = hostHolder.snapHelper.b(hostHolder.layoutManager, scrollView);
                    int dx = fling[0];
                    // Scrolls only when the snap distance is nonzero on at least one axis.
                    if (dx != 0 || fling[1] != 0)
                        hostHolder.recyclerView.g0(dx, false, fling[1]);
                }
            }
        }

        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        DragHelper swipeHandler = target.dragHelper;
        ScrollTracker dragState = swipeHandler.scrollTracker;
        // Skipped while adapterState is 1, so a drag already in progress is not reset.
        if (dragState.adapterState != 1) {
            swipeHandler.draggedDistance = 0;
            swipeHandler.requestedDistance = 0;
            swipeHandler.dragStartTime = SystemClock.uptimeMillis();
            VelocityTracker velocityTracker = swipeHandler.velocityTracker;
            // The tracker and max fling velocity are set up on first use; later drags only clear
            // the tracker.
            if (velocityTracker == null) {
                swipeHandler.velocityTracker = VelocityTracker.obtain();
                swipeHandler.maxFlingVelocity = ViewConfiguration.get(swipeHandler.pager.getContext()).getScaledMaximumFlingVelocity();
            } else velocityTracker.clear();

            dragState.dragMode = 4;
            dragState.notifyDragStart(true);
            // Runs only when adapterState is neither 0 nor 1.
            if (dragState.adapterState != 0) swipeHandler.recyclerView.l0();

            long downTime = swipeHandler.dragStartTime;
            // Seeds the tracker with a down event at (0, 0) and the drag start time, so later
            // moves have an origin. The event is recycled after it is added.
            MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, 0, 0.0F, 0.0F, 0);
            swipeHandler.velocityTracker.addMovement(downEvent);
            downEvent.recycle();
        }
    }
}
