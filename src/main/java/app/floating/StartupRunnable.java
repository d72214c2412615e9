/*
 * Work that FloatingSwitcher.bindView queues. Mode 0 attaches the drag listener to the anchor. Any
 * other mode decides whether the visible window is a single task; if it is, the page is marked
 * dismissed in its registry and the content slides up from below into place.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.support.v4.media.session.a_2;
import android.view.View;

import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import java.util.ArrayList;

import miuix.animation.Folme;
import miuix.animation.property.ViewProperty;
import miuix.appcompat.app.s_2;

import bundle.ComponentBundle;

import app.privacy.lifecycle.PrivacyEntry;
import app.privacy.lifecycle.PrivacyRegistry;
import app.privacy.lifecycle.AnimConfigs;

import request.TaskRequest;
import request.TaskRequestManager;

public final class StartupRunnable implements Runnable
{
	public final int mode;
	public final FloatingSwitcher owner;
	public StartupRunnable(FloatingSwitcher owner, int mode)
	{
		this.mode = mode;
		this.owner = owner;
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void run()
	{
		switch(mode)
		{
			case 0:
			{
				FloatingSwitcher smartWnd = owner;
				smartWnd.anchorView.setOnTouchListener(new DragTouchListener(smartWnd, 1));
				break;
			}
			default:
			{
				FloatingSwitcher smartWnd = owner;
				boolean singleTask;
				// A hidden window skips every check; a visible window with no state counts as a
				// single task.
				if(smartWnd.visible)
				{
					ComponentBundle state = smartWnd.state;
					if(state == null)
					{
						singleTask = true;
					}
					else
					{
						switch(state.type)
						{
							case 4:
							{
								PrivacyEntry findId = (PrivacyEntry) PrivacyRegistry.entries.get((String) state.payload);
								boolean result = true;
								if(findId != null)
								{
									ArrayList<s_2> pages = (ArrayList<s_2>) ((PrivacyRegistry) state.holder).pages.get(findId.groupId);
									if(pages != null)
									{
										int count = 0;
										// The scan stops once two live pages are seen; a group of
										// one page or fewer skips it, and count stays 0.
										if(pages.size() > 1)
										{
											for(Object object : pages)
											{
												s_2 page = (s_2) object;
												if(!page.isFinishing())
												{
													count++;
												}
												if(count > 1)
												{
													break;
												}
											}
										}
										if(count > 1)
										{
											result = false;
										}
										else
										{
											// With at most one live page, the group's first page
											// decides: if it is live and registered, the result is
											// false only for an exclusive entry; otherwise it
											// stays true.
											s_2 appPage = pages.size() == 0 ? null : pages.get(0);
											if(appPage != null && !appPage.isFinishing() && PrivacyRegistry.entries.get(appPage.c.I) != null)
											{
												result = !findId.exclusive;
											}
										}
									}
								}
								singleTask = result;
								break;
							}
							default:
							{
								TaskRequestManager manager = (TaskRequestManager) state.holder;
								ArrayList<TaskRequest> list = (ArrayList<TaskRequest>) manager.requests.get(state.index);
								// Other types default to false; the first request with status 0
								// decides, and gives true only while that request is not yet
								// dismissed.
								singleTask = false;
								if(list != null)
								{
									for(int i = 0; i < list.size(); i++)
									{
										TaskRequest request = list.get(i);
										if(request.status == 0)
										{
											singleTask = !request.dismissed;
											break;
										}
									}
								}
							}
						}
					}
				}
				else
				{
					singleTask = false;
				}
				if(singleTask)
				{
					if(smartWnd.state != null)
					{
						ComponentBundle bundle = smartWnd.state;
						GamePrivacyActivity host = smartWnd.activity;
						switch(bundle.type)
						{
							case 4:
							{
								PrivacyRegistry registry = (PrivacyRegistry) bundle.holder;
								// Type 4 calls dismissAll on the registry; other types flag this
								// task's request as dismissed, so a repeat of the check above
								// would give false.
								registry.dismissAll(host);
								break;
							}
							default:
							{
								TaskRequestManager manager = (TaskRequestManager) bundle.holder;
								TaskRequest request = manager.findRequest(host.getTaskId(), host.c.I);
								if(request != null)
								{
									request.dismissed = true;
								}
							}
						}
					}
					View contentView = smartWnd.contentView == null ? smartWnd.panelView : smartWnd.contentView;
					int from = contentView.getHeight();
					// Same formula as FloatingSwitcher.computeOffset, used as the start value and
					// animated to 0 with config 1. Example: content 400 and anchor 1000 start the
					// content at 700.
					int animOffset = ((from) + ((smartWnd.anchorView.getHeight() - contentView.getHeight()) / 2));
					Folme.useAt(contentView).state().setTo(ViewProperty.TRANSLATION_Y, animOffset).to(ViewProperty.TRANSLATION_Y, 0, AnimConfigs.config(1));
					a_2.z(smartWnd.scrimView);
				}
			}
		}
	}
}
