package app.floating;

import java.lang.ref.WeakReference;

import miuix.animation.listener.TransitionListener;

/**
 * Listens to one show or dismiss animation of a FloatingSwitcher (held weakly) and reports its end
 * once.
 */
public final class Poolable extends TransitionListener
{
	public boolean handled;
	public WeakReference<FloatingSwitcher> ownerRef;
	public boolean dismissing;
	public int offset;
	@Override
	public void onComplete(Object toTag)
	{
		FloatingSwitcher owner = ownerRef != null ? ownerRef.get() : null;
		if(owner != null && !handled)
		{
			handled = true;
			FloatingSwitcher.onAnimationComplete(owner, toTag);
		}
	}
	@Override
	public void onCancel(Object toTag)
	{
		onComplete(toTag);
	}
}
