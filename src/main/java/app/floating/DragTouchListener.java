package app.floating;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on a floating panel: mode 0 is the mask around it, where a tap closes the page; mode 1
 * is the drag anchor, which moves the panel down with the finger and closes it when let go below
 * a third of its height (else it goes back).
 */
public final class DragTouchListener implements View.OnTouchListener
{
	public final FloatingSwitcher owner;
	public final int mode;
	public DragTouchListener(FloatingSwitcher owner, int mode)
	{
		this.owner = owner;
		this.mode = mode;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		FloatingSwitcher switcher = owner;
		if(!switcher.enabled)
		{
			return false;
		}
		if(switcher.gestureDetector != null && switcher.gestureDetector.onTouchEvent(event))
		{
			return true;
		}
		View content = switcher.contentView != null ? switcher.contentView : switcher.panelView;
		switch(event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				switcher.downX = event.getRawX();
				switcher.downY = event.getRawY();
				switcher.lastY = switcher.downY;
				return true;
			case MotionEvent.ACTION_MOVE:
				if(mode == 1 && content != null)
				{
					switcher.lastY = event.getRawY();
					content.setTranslationY(Math.max(0, switcher.lastY - switcher.downY));
				}
				return true;
			case MotionEvent.ACTION_UP:
				if(mode == 0)
				{
					return switcher.dismiss();
				}
				if(content != null && content.getTranslationY() > content.getHeight() / 3f)
				{
					return switcher.dismiss();
				}
				if(content != null)
				{
					content.animate().translationY(0).start();
				}
				return true;
			default:
				return false;
		}
	}
}
