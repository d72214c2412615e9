/*
 * A switcher that adds no floating behaviour: it reports no support and no large screen, declines
 * every dismiss, leaves most operations empty, and only stores the page so it can return it as the
 * panel and give it a background.
 */
package app.floating;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import theme.NightModeUtils;

import bundle.ComponentBundle;

public final class PlainSwitcher extends SwitcherBase
{
	public View panel;
	public Drawable background;
	@Override
	public boolean dismiss()
	{
		return false;
	}
	@Override
	public View getPanel()
	{
		return panel;
	}
	@Override
	public void animateIn()
	{
	}
	@Override
	public ViewGroup.LayoutParams getLayoutParams()
	{
		return panel.getLayoutParams();
	}
	@Override
	public void hide()
	{
	}
	@Override
	public void hideScrim()
	{
	}
	@Override
	public void bindView(View panel, boolean isSingleTask)
	{
		// Works on the page stored by inflateLayout, not on the argument, so nothing happens
		// before inflateLayout. In night mode the page gets opaque black, otherwise the stored
		// background.
		if(this.panel != null)
		{
			boolean night = NightModeUtils.isNightMode(this.panel.getContext());
			if(night)
			{
				this.panel.setBackground(new ColorDrawable(0xff000000));
			}
			else
			{
				this.panel.setBackground(background);
			}
		}
	}
	@Override
	public boolean isLargeScreen()
	{
		return false;
	}
	@Override
	public boolean isSupported()
	{
		return false;
	}
	@Override
	public void resetAnimation()
	{
	}
	@Override
	public void show()
	{
	}
	@Override
	public void slideOut()
	{
	}
	@Override
	public void finish()
	{
	}
	@Override
	public ViewGroup inflateLayout(View page, boolean mini)
	{
		// The page is stored before the cast, so a page that is not a ViewGroup is kept as the
		// panel even though the cast then throws.
		return (ViewGroup)(panel = page);
	}
	@Override
	public void setEnabled(boolean enabled)
	{
	}
	@Override
	public void setVisible(boolean visible)
	{
	}
	@Override
	public void setState(ComponentBundle bundle)
	{
	}
}
