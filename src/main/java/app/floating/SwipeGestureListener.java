/*
 * Closes a floating panel on a mostly downward fling and returns the result of dismiss, so the
 * fling counts as consumed.
 */
package app.floating;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A downward fling on a floating panel closes it.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	public final FloatingSwitcher owner;
	public SwipeGestureListener(FloatingSwitcher owner)
	{
		this.owner = owner;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// velocityY must be positive and larger than the absolute value of velocityX: vx 300 with
		// vy 800 closes the panel, while vy -800 does not.
		if(owner.enabled && velocityY > Math.abs(velocityX))
		{
			return owner.dismiss();
		}
		return false;
	}
}
