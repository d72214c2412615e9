/*
 * Carries an animate call to the UI thread: FloatingSwitcher.animate posts it when called off the
 * main thread, and run repeats the call with the stored arguments.
 */
package app.floating;

public final class AnimateRunnable implements Runnable
{
	public final FloatingSwitcher owner;
	public final boolean show;
	public final int state;
	public AnimateRunnable(FloatingSwitcher owner, boolean show, int state)
	{
		this.owner = owner;
		this.show = show;
		this.state = state;
	}
	@Override
	public void run()
	{
		boolean show = this.show;
		int state = this.state;
		owner.animate(state, show);
	}
}
