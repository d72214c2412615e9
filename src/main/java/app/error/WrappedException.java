/*
 * Checked exception that carries another throwable as its cause.
 */
package app.error;

public final class WrappedException extends Exception
{
	public WrappedException(Throwable t)
	{
		super(t);
	}
}
