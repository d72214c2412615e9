package app.floating;

import android.view.View;

/**
 * Runs after a FloatingSwitcher animation: mode 1 after the show (the scrim settles at its alpha),
 * mode 2 after the dismiss (the activity finishes without its own exit animation).
 */
public final class CompletionRunnable implements Runnable
{
	public final FloatingSwitcher owner;
	public final int mode;
	public CompletionRunnable(FloatingSwitcher owner, int mode)
	{
		this.owner = owner;
		this.mode = mode;
	}
	@Override
	public void run()
	{
		switch(mode)
		{
			case 1:
			{
				View scrim = owner.scrimView;
				if(scrim != null)
				{
					scrim.setAlpha(owner.scrimAlpha);
				}
				break;
			}
			default:
				owner.activity.s();
		}
	}
}
