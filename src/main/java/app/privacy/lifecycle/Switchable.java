package app.privacy.lifecycle;

/**
 * The page slide animations a switcher plays; SwitcherBase leaves them to its subclasses.
 */
public interface Switchable
{
	void animateIn();
	void resetAnimation();
	void slideOut();
}
