/*
 * Brackets an animator run with a ViewPager2 fake drag: start opens a fake drag on target, and end
 * closes one on host and then runs the PagerSelectTask. On Android, Animator.cancel also calls
 * onAnimationEnd, so the same cleanup runs after a cancel.
 */
package app.widget.stack;

import android.os.SystemClock;
import android.view.VelocityTracker;
import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

public final class FlingAnimatorListener implements Animator.AnimatorListener {
    public final ViewPager2 host;
    public final PagerSelectTask onEnd;
    public final ViewPager2 target;

    public FlingAnimatorListener(ViewPager2 host, PagerSelectTask onEnd, ViewPager2 target) {
        this.host = host;
        this.onEnd = onEnd;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Closing the drag first means the jump in onEnd runs with no fake drag open on host.
        host.endFakeDrag();

        onEnd.invoke();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Skipped while a drag is in progress, so a drag already in progress is not reset.
        target.beginFakeDrag();
    }
}
