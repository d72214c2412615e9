/*
 * Abstract base for the window switchers: it declares the operations that FloatingSwitcher
 * implements and PlainSwitcher mostly leaves empty, and adds one static check on a context.
 */
package app.floating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.privacy.lifecycle.Switchable;

import bundle.ComponentBundle;

import miuix.appcompat.app.s_2;

public abstract class SwitcherBase implements Switchable
{
	public static boolean isFloatingActive(Context c)
	{
		// Any context that is not an s_2 gives false; for an s_2, the result of c.n() is returned.
		return (c instanceof s_2) && ((s_2) c).c.n();
	}
	public abstract boolean dismiss();
	public abstract void finish();
	public abstract View getPanel();
	public abstract ViewGroup.LayoutParams getLayoutParams();
	public abstract void hide();
	public abstract void hideScrim();
	public abstract ViewGroup inflateLayout(View view, boolean floating);
	public abstract void bindView(View commonView, boolean isSingleTask);
	public abstract boolean isLargeScreen();
	public abstract boolean isSupported();
	public abstract void setEnabled(boolean enabled);
	public abstract void setState(ComponentBundle bundle);
	public abstract void setVisible(boolean visible);
	public abstract void show();
}
