/*
 * Hosts a page as a floating window: it wraps the page in a rounded container, dims what lies
 * behind it with a scrim, and slides the panel in and out. inflateLayout builds the view tree
 * first, then bindView finds the scrim, panel, anchor and mask views, sets their look and
 * schedules StartupRunnable work; setVisible and setEnabled later adjust the same views. dismiss
 * and finish either close the host activity at once or, for a single-task window, compute offsetY
 * and run animate, which tags both animations "init" or "dismiss" and sets the animating flag that
 * onAnimationComplete clears. The state bundle given to setState selects the bookkeeping to
 * consult: PrivacyRegistry for type 4, TaskRequestManager for any other type.
 */
package app.floating;

import app.actionsheet.RoundCornerLayout;
import app.privacy.lifecycle.AnimConfigs;
import app.privacy.lifecycle.PrivacyEntry;
import app.privacy.lifecycle.PrivacyPolicy;
import app.privacy.lifecycle.PrivacyRegistry;
import app.window.WindowState;
import app.window.WindowStateProvider;
import app.window.WindowUtils;

import popupanim.PopupAnimator;

import util.executor.DispatchTask;

import theme.NightModeUtils;
import theme.ThemeResolver;

import bundle.ComponentBundle;

import request.TaskRequest;
import request.TaskRequestManager;

import anim.ViewRunnable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.a_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.resources.MaterialAttributes;
import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import miuix.animation.Folme;
import miuix.animation.base.AnimConfig;
import miuix.animation.controller.AnimState;
import miuix.animation.property.ViewProperty;
import miuix.appcompat.app.s_2;
import miuix.view.c_2;

public final class FloatingSwitcher extends SwitcherBase
{
	public final GamePrivacyActivity activity;
	public final int mode;
	/**
	 * Resolved once from the theme at construction and reused whenever the panel is not forced to
	 * opaque black.
	 */
	public final Drawable panelBackground;
	public FloatingSwitcher(GamePrivacyActivity activity, int mode)
	{
		this.mode = mode;
		this.activity = activity;
		panelBackground = ThemeResolver.resolve(activity, android.R.attr.windowBackground);
	}
	// Runs when the show ("init") or dismiss animation ends; the tag is the AnimState tag
	public static void onAnimationComplete(FloatingSwitcher switcher, Object tag)
	{
		// The tag must be non-null, because toString is called on it.
		if(TextUtils.equals("dismiss", tag.toString()))
		{
			View scrim = switcher.scrimView;
			if(scrim != null)
			{
				// Posting to the scrim defers the completion step to that view's message queue;
				// with no scrim bound, the dismiss path calls the activity directly instead.
				scrim.post(new CompletionRunnable(switcher, 2));
			}
			else
			{
				switcher.activity.s();
			}
		}
		else if(TextUtils.equals("init", tag.toString()))
		{
			CompletionRunnable task = new CompletionRunnable(switcher, 1);
			View scrim = switcher.scrimView;
			if(scrim != null)
			{
				scrim.post(task);
			}
			else
			{
				// Without a scrim the init step runs inline, so it still happens once.
				task.run();
			}
		}
		// Cleared for any tag, including ones that match neither branch, so a later dismissing
		// call to animate is no longer blocked.
		switcher.animating = false;
	}
	public FrameLayout.LayoutParams layoutParams;
	public View panelView;
	public View scrimView;
	public View contentView;
	public View anchorView;
	public View maskView;
	public RoundCornerLayout roundedLayout;
	/**
	 * Pixel radius read from resources; it is only applied when the layout is mini (inflateLayout)
	 * or visible (setVisible), and is 0 otherwise.
	 */
	public float cornerRadius;
	/**
	 * Target scrim alpha for the show animation; bindView sets 0.3 for light themes and 0.6 for
	 * dark ones.
	 */
	public float scrimAlpha = 1;
	public GestureDetector gestureDetector;
	public boolean enabled = true;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public float lastY;
	/**
	 * Set by animate; while true, a new dismissing animate returns early, and dismiss and finish
	 * skip starting one.
	 */
	public boolean animating = false;
	public float downX, downY;
	/**
	 * Null until setState is called; isSingleTask treats a null state as a single task.
	 */
	public ComponentBundle state;
	/**
	 * bindView copies isSingleTask into this, so a multi-task window is treated like a hidden one
	 * everywhere else.
	 */
	public boolean visible = true;
	/**
	 * Written by computeOffset and read by animate as the dismiss target.
	 */
	public float offsetY;
	@Override
	public boolean dismiss()
	{
		if(PrivacyPolicy.active)
		{
			WeakReference<FloatingSwitcher> ref0 = new WeakReference<>(this);
			WeakReference<s_2> ref1 = new WeakReference<>(activity);
			FloatingSwitcher switcher = ref0.get();
			s_2 page = ref1.get();
			if(switcher != null)
			{
				// With several live pages, or when not visible, the activity is handled directly
				// and the policy is applied with the current visibility; a single task plays the
				// slide-down animation instead.
				if(!switcher.isSingleTask())
				{
					if(page != null)
					{
						page.s();
						PrivacyPolicy.apply(page, switcher.visible);
					}
				}
				else
				{
					if(!switcher.animating)
					{
						// computeOffset must run before animate, because the dismiss branch of
						// animate reads offsetY.
						switcher.computeOffset();
						if(switcher.state != null)
						{
							switcher.state.dispatch();
						}
						switcher.animate(3, true);
					}
				}
			}
			return true;
		}
		if(visible)
		{
			// The snapshot is taken before the delayed task, so it captures the content as it is
			// still shown.
			captureBackground();
			DispatchTask task = new DispatchTask();
			task.extra = new WeakReference<>(this);
			task.payload = new WeakReference<>(activity);
			// The task holds only weak references, so neither the switcher nor the activity is
			// kept alive by the 110 ms delay.
			handler.postDelayed(task, 110);
		}
		else
		{
			// applyExitTransition acts on this path only when the policy is inactive, since
			// visible is false here.
			activity.s();
			applyExitTransition();
		}
		// Every path reports the dismiss as handled.
		return true;
	}
	@Override
	public View getPanel()
	{
		return panelView;
	}
	@Override
	public void animateIn()
	{
		if(visible)
		{
			// Only visible windows animate: the panel jumps to -200 on X and eases back to 0 with
			// config 0.
			Folme.useAt(panelView).state().setTo(ViewProperty.TRANSLATION_X, -200).to(new AnimState().add(ViewProperty.TRANSLATION_X, 0), AnimConfigs.config(0));
		}
	}
	@Override
	public ViewGroup.LayoutParams getLayoutParams()
	{
		return layoutParams;
	}
	@Override
	public void hide()
	{
		panelView.setVisibility(View.GONE);
	}
	@Override
	public void hideScrim()
	{
		// Like hide, this needs bindView to have set the view first.
		scrimView.setVisibility(View.GONE);
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void bindView(View panel, boolean isSingleTask)
	{
		// None of these lookups is null-checked, so the bound view must contain every one of these
		// ids.
		maskView = panel.findViewById(R.id.common_mask);
		scrimView = panel.findViewById(R.id.overlay);
		// The scrim is shown only for a single-task window.
		scrimView.setVisibility(isSingleTask ? View.VISIBLE : View.GONE);
		boolean light = MaterialAttributes.resolveBoolean(panel.getContext(), android.R.attr.isLightTheme, true);
		scrimAlpha = light ? 0.3f : 0.6f;
		scrimView.setAlpha(scrimAlpha);
		panelView = panel.findViewById(R.id.panel);
		anchorView = panel.findViewById(R.id.anchor);
		visible = isSingleTask;
		gestureDetector = new GestureDetector(panel.getContext(), new SwipeGestureListener(this));
		// After 500 ms the anchor gets its drag listener (mode 0); mode 1 runs the single-task
		// check and slide-up once the panel's queue reaches it.
		anchorView.postDelayed(new StartupRunnable(this, 0), 500);
		maskView.setOnTouchListener(new DragTouchListener(this, 0));
		panelView.post(new StartupRunnable(this, 1));
		Activity host = activity;
		host.getWindow().setBackgroundDrawableResource(2131101035);
		// A non-visible window in night mode gets opaque black; every other case uses the theme
		// background.
		if(!visible && NightModeUtils.isNightMode(host))
		{
			panelView.setBackground(new ColorDrawable(0xff000000));
		}
		else
		{
			panelView.setBackground(panelBackground);
		}
		// The mask shows only when the window is both enabled and visible; setEnabled and
		// setVisible apply the same rule.
		if(enabled && visible)
		{
			maskView.setVisibility(View.VISIBLE);
		}
		else
		{
			maskView.setVisibility(View.GONE);
		}
	}
	@Override
	public boolean isLargeScreen()
	{
		switch(mode)
		{
			case 0:
			{
				Context c = activity;
				WindowState ws = WindowStateProvider.get(c, null);
				Configuration config = c.getResources().getConfiguration();
				// A lazily created static cache, built from the first configuration seen and
				// reused on later calls.
				if(WindowStateProvider.densityInfo == null)
				{
					WindowStateProvider.densityInfo = new c_2(config);
				}
				// Example: if the ratio is 1.0 and smallestScreenWidthDp is 600, width is 600 and
				// passes the first test of the return expression.
				float dp = WindowStateProvider.densityInfo.d * 1.0f / config.densityDpi;
				int width = (int) (config.smallestScreenWidthDp * dp);
				return (width >= 600) && ((ws.columns == 8195) || ((ws.columns & 0x2000) == 0) || (ws.maxSize.y >= 747 && ws.maxSize.x > 670));
			}
			default:
			{
				WindowState ws = WindowStateProvider.get(activity, null);
				// This mode has no width test. Example: a maxSize of 680 wide by 800 tall returns
				// true whatever the columns value is.
				return (ws.columns == 0) || (ws.columns == 8195) || (ws.columns == 4099)
					   || (ws.maxSize.y >= 747 && ws.maxSize.x > 670);
			}
		}
	}
	@Override
	public boolean isSupported()
	{
		return true;
	}
	@Override
	public void resetAnimation()
	{
		if(visible)
		{
			View panel = panelView;
			// AnimConfigs.start is used only once the panel is attached; before that a
			// ViewRunnable is queued on the panel.
			if(panel.isAttachedToWindow())
			{
				AnimConfigs.start(panel);
			}
			else
			{
				panel.post(new ViewRunnable(panel, 1));
			}
		}
	}
	@Override
	public void show()
	{
		panelView.setVisibility(View.VISIBLE);
	}
	@Override
	public void slideOut()
	{
		if(visible)
		{
			// Counterpart of animateIn, but it starts from the current translation instead of
			// resetting it.
			Folme.useAt(panelView).state().to(new AnimState().add(ViewProperty.TRANSLATION_X, -200.0), AnimConfigs.config(0));
		}
	}
	@Override
	public void finish()
	{
		if(visible && !PrivacyPolicy.active)
		{
			captureBackground();
		}
		// Not a single task: the activity is handled directly and, under an active policy, an
		// enter/exit resource pair is chosen by floating state, tablet and orientation.
		if(!isSingleTask())
		{
			GamePrivacyActivity page = activity;
			page.s();
			if(PrivacyPolicy.active)
			{
				if(page.c.n())
				{
					if(PrivacyPolicy.isTablet(page))
					{
						if(WindowUtils.isPortrait(page))
						{
							page.overridePendingTransition(2130772050, 2130772058);
						}
						else
						{
							page.overridePendingTransition(2130772051, 2130772059);
						}
					}
					else if(WindowUtils.isPortrait(page))
					{
						page.overridePendingTransition(2130772049, 2130772057);
					}
					else
					{
						page.overridePendingTransition(2130772052, 2130772060);
					}
				}
				else
				{
					page.overridePendingTransition(2130772047, 2130772048);
				}
			}
		}
		else
		{
			// Single task: the same guarded slide-down as in dismiss, here with code 4.
			if(!animating)
			{
				computeOffset();
				if(state != null)
				{
					state.dispatch();
				}
				animate(4, true);
			}
		}
		// Runs on both paths; it returns at once unless the policy is inactive and the window is
		// not visible.
		applyExitTransition();
	}
	@Override
	public ViewGroup inflateLayout(View page, boolean mini)
	{
		Context context = activity;
		ViewGroup wnd = (ViewGroup) View.inflate(context, 2131558573, null);
		View panel = wnd.findViewById(R.id.panel);
		View maskView = wnd.findViewById(R.id.common_mask);
		if(maskView != null)
		{
			// The mask is detached from the inflated tree before it is added to the page, because
			// a view can have only one parent.
			if(maskView.getParent() instanceof ViewGroup)
			{
				((ViewGroup) maskView.getParent()).removeView(maskView);
			}
		}
		// If the page is not a ViewGroup, the mask is attached nowhere.
		if(page instanceof ViewGroup)
		{
			((ViewGroup) page).addView(maskView);
		}
		ViewGroup.LayoutParams panelLayoutParam = panel.getLayoutParams();
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(panelLayoutParam.width, panelLayoutParam.height, Gravity.CENTER);
		this.layoutParams = layoutParams;
		// Full screen fills the parent with square corners; a mini window wraps its content and
		// gets cornerRadius.
		if(!mini)
		{
			layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
			layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
		}
		else
		{
			layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
			layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		}
		// The panel leaves the inflated tree, and the page leaves its old parent, so the rounded
		// layout can adopt the page.
		wnd.removeView(panel);
		ViewParent contentParent = page.getParent();
		if(contentParent instanceof ViewGroup)
		{
			((ViewGroup) contentParent).removeView(page);
		}
		cornerRadius = context.getResources().getDimensionPixelSize(2131166080);
		roundedLayout = new RoundCornerLayout(context);
		roundedLayout.setLayoutParams(layoutParams);
		roundedLayout.addView(page);
		roundedLayout.setRadius(mini ? cornerRadius : 0);
		roundedLayout.invalidate();
		// A visible window starts fully transparent, and its original alpha is passed to an
		// AlphaRunnable that is posted 90 ms later.
		if(visible)
		{
			View content = roundedLayout;
			float actualAlpha = content.getAlpha();
			content.setAlpha(0);
			content.postDelayed(new AlphaRunnable(this, actualAlpha), 90);
		}
		wnd.addView(roundedLayout);
		// animate and computeOffset use this view before falling back to panelView.
		contentView = roundedLayout;
		return wnd;
	}
	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
		if(enabled && visible)
		{
			maskView.setVisibility(View.VISIBLE);
		}
		else
		{
			maskView.setVisibility(View.GONE);
		}
	}
	@Override
	public void setVisible(boolean visible)
	{
		this.visible = visible;
		GamePrivacyActivity context = activity;
		// The popup is hidden only on SDK R or newer, and only when the intent lacks the flag that
		// WindowUtils checks.
		if(!WindowUtils.hasMiuiFlagSet(context.getIntent()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
		{
			PopupAnimator.hidePopup(context);
		}
		// Once the scrim is bound, state must be set as well, since the bundle is read without a
		// null check.
		if(scrimView != null)
		{
			ComponentBundle bundle = state;
			// whether the first live page of this state's group is the page this state belongs to
			boolean isCurrent = false;
			switch(bundle.type)
			{
				case 4:
				{
					String key = (String) bundle.payload;
					PrivacyEntry entry = (PrivacyEntry) PrivacyRegistry.entries.get(key);
					if(entry != null)
					{
						ArrayList<s_2> pages = (ArrayList<s_2>) ((PrivacyRegistry) bundle.holder).pages.get(entry.groupId);
						if(pages != null)
						{
							for(int i = 0; i < pages.size(); i++)
							{
								s_2 page = pages.get(i);
								if(!page.isFinishing())
								{
									isCurrent = page.c.I.equals(key);
									break;
								}
							}
						}
					}
					break;
				}
				default:
				{
					// For other types, the first request with status 0 and a non-null activity
					// decides, by comparing its page key with the payload.
					ArrayList<TaskRequest> list = (ArrayList<TaskRequest>) ((TaskRequestManager) bundle.holder).requests.get(bundle.index);
					if(list != null)
					{
						for(int i = 0; i < list.size(); i++)
						{
							TaskRequest request = list.get(i);
							s_2 page = request.activity;
							if(page != null && request.status == 0)
							{
								isCurrent = page.c.I.equals((String) bundle.payload);
								break;
							}
						}
					}
					break;
				}
			}
			// If no matching live page is found, isCurrent stays false and the scrim is left
			// unchanged.
			if(isCurrent)
			{
				scrimView.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
		if(roundedLayout != null)
		{
			Resources res = context.getResources();
			cornerRadius = res.getDimensionPixelSize(2131166080);
			// The radius is re-read on every call; visible windows are rounded and hidden ones are
			// square.
			roundedLayout.setRadius(visible ? cornerRadius : 0);
			roundedLayout.invalidate();
		}
		if(panelView != null)
		{
			if(!visible && NightModeUtils.isNightMode(context))
			{
				panelView.setBackground(new ColorDrawable(0xff000000));
			}
			else
			{
				panelView.setBackground(panelBackground);
			}
		}
		if(maskView != null)
		{
			if(enabled && this.visible)
			{
				maskView.setVisibility(View.VISIBLE);
			}
			else
			{
				maskView.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void setState(ComponentBundle bundle)
	{
		state = bundle;
	}
	public void applyExitTransition()
	{
		// In either mode nothing happens under an active policy or while visible; otherwise the
		// transition is overridden when getOffset is non-negative.
		switch(mode)
		{
			case 0:
			{
				if(PrivacyPolicy.active || visible)
				{
					return;
				}
				GamePrivacyActivity host = activity;
				if(PrivacyPolicy.getOffset(host) >= 0)
				{
					host.overridePendingTransition(2130772061, 2130772062);
				}
				break;
			}
			default:
			{
				if(PrivacyPolicy.active || visible)
				{
					return;
				}
				GamePrivacyActivity host = activity;
				if(PrivacyPolicy.getOffset(host) >= 0)
				{
					host.overridePendingTransition(2130772061, 2130772062);
				}
				break;
			}
		}
	}
	public void animate(int finalAlpha, boolean dismissing)
	{
		// Off the main thread, the call is re-queued through AnimateRunnable with the same
		// arguments and this call returns.
		if(Looper.getMainLooper().getThread() != Thread.currentThread())
		{
			AnimateRunnable task = new AnimateRunnable(this, dismissing, finalAlpha);
			activity.runOnUiThread(task);
			return;
		}
		// Only a dismiss is blocked while animating; a show still proceeds and retargets the
		// running animation.
		if(animating && dismissing)
		{
			return;
		}
		animating = true;
		int offset;
		String logTag;
		float alpha;
		// A dismiss slides the content down by offsetY and fades the scrim to 0, while a show
		// returns it to 0 at scrimAlpha. Example: offsetY 700.6 gives an offset of 700.
		if(dismissing)
		{
			offset = (int) offsetY;
			logTag = "dismiss";
			alpha = 0.0f;
		}
		else
		{
			alpha = scrimAlpha;
			logTag = "init";
			offset = 0;
		}
		AnimConfig config = AnimConfigs.config(dismissing ? 2 : 1);
		// The listener keeps only a weak reference to this switcher, along with the direction and
		// the offset; dismiss uses config 2 and show uses config 1.
		Poolable info = new Poolable();
		info.handled = false;
		info.ownerRef = new WeakReference<>(this);
		info.dismissing = dismissing;
		info.offset = offset;
		config.addListeners(info);
		AnimState translation = new AnimState(logTag).add(ViewProperty.TRANSLATION_Y, offset);
		AnimState fade = new AnimState(logTag).add(ViewProperty.ALPHA, alpha);
		View content = contentView != null ? contentView : panelView;
		Folme.useAt(content).state().to(translation, config);
		// Only the content animation carries the listener config; the scrim fade uses the default
		// config.
		Folme.useAt(scrimView).state().to(fade);
	}
	public void captureBackground()
	{
		if(PrivacyPolicy.active)
		{
			return;
		}
		if(state == null || !enabled)
		{
			return;
		}
		GamePrivacyActivity host = activity;
		// Type 4 installs a snapshot view as an overlay on the page's parent; other types save a
		// bitmap through TaskRequestManager, keyed by task id and the page key.
		switch(state.type)
		{
			case 4:
			{
				if(host != null)
				{
					PrivacyRegistry registry = PrivacyRegistry.instance;
					if(registry != null)
					{
						s_2 page = registry.find(host);
						if(page != null)
						{
							// the snapshot can fail; try up to three times
							int attempts = 0;
							RoundCornerLayout snapshot;
							do
							{
								View content = host.r();
								snapshot = a_2.m(page, content, a_2.p(content));
								attempts++;
							}
							while(snapshot == null && attempts < 3);
							// The reference is stored even when every attempt failed, so it may
							// hold null.
							registry.anchorRef = new WeakReference<>(snapshot);
							PrivacyRegistry current = PrivacyRegistry.instance;
							if(current != null)
							{
								Reference shot = current.anchorRef;
								View view;
								if(shot == null)
								{
									view = null;
								}
								else
								{
									view = (View) shot.get();
								}
								if(view != null)
								{
									ViewGroup parent = (ViewGroup) page.r().getParent();
									if(parent != null)
									{
										// The overlay is cleared first, so only the newest
										// snapshot is drawn.
										parent.getOverlay().clear();
										parent.getOverlay().add(view);
									}
								}
							}
						}
					}
				}
				break;
			}
			default:
			{
				if(host != null)
				{
					try
					{
						TaskRequestManager manager = TaskRequestManager.instance;
						if(manager != null)
						{
							manager.saveBitmap(a_2.p(host.r()), host.getTaskId(), host.c.I);
						}
					}
					catch(Exception ex)
					{
						// Failures are logged at debug level and swallowed, so the caller's close
						// sequence continues.
						Log.d("MFloatingSwitcher", "saveBitmap exception", ex);
					}
				}
				break;
			}
		}
	}
	public boolean isSingleTask()
	{
		// A hidden window is never a single task; a visible window with no state always is.
		if(!visible)
		{
			return false;
		}
		if(state != null)
		{
			boolean result = true;
			switch(state.type)
			{
				case 4:
				{
					// Type 4 counts the non-finishing pages in the entry's group, and only a count
					// of exactly one keeps true. Example: two pages, one finishing, gives a count
					// of 1 and true. A missing entry or group also keeps true.
					PrivacyEntry findId = (PrivacyEntry) PrivacyRegistry.entries.get((String) state.payload);
					if(findId != null)
					{
						ArrayList<s_2> pages = (ArrayList<s_2>) ((PrivacyRegistry) state.holder).pages.get(findId.groupId);
						if(pages != null)
						{
							int count = 0;
							for(Object object : pages)
							{
								s_2 page = (s_2) object;
								if(!page.isFinishing())
								{
									count++;
								}
							}
							if(count != 1)
							{
								result = false;
							}
						}
					}
					break;
				}
				default:
				{
					TaskRequestManager manager = (TaskRequestManager) state.holder;
					// Example: counts of 1 and 2 give a maximum of 2, so false; counts of 0 and 0
					// also give false.
					if(Math.max(manager.countActive(state.index), manager.countRequests(state.index)) != 1)
					{
						result = false;
					}
				}
			}
			if(!result)
			{
				return false;
			}
		}
		return true;
	}
	public void computeOffset()
	{
		View content = contentView != null ? contentView : panelView;
		// Content height plus half the gap between the anchor and the content. Example: content
		// 400 and anchor 1000 give 400 + 300 = 700.
		int offset = (content.getHeight()) + ((anchorView.getHeight() - content.getHeight()) / 2);
		offsetY = offset;
	}
}
