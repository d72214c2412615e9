package app.floating;

/**
 * Gives a FloatingSwitcher's content back the alpha it had before it was hidden for the first
 * frames.
 */
public final class AlphaRunnable implements Runnable
{
	public final FloatingSwitcher owner;
	public final float alpha;
	public AlphaRunnable(FloatingSwitcher owner, float alpha)
	{
		this.owner = owner;
		this.alpha = alpha;
	}
	@Override
	public void run()
	{
		if(owner.contentView != null)
		{
			owner.contentView.setAlpha(alpha);
		}
	}
}
