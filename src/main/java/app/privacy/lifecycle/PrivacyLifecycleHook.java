/*
 * Routes the lifecycle callbacks of a GamePrivacyActivity into one of two shared static
 * registries, PrivacyRegistry or TaskRequestManager, each keyed by the inherited taskId and
 * identity. onCreate decides whether to prepare a switch and apply PrivacyPolicy, or to dispatch a
 * DispatchTask, for the looked-up page. onResume refreshes the overlay and posts follow-up work to
 * a weakly held anchor view. onPause clears the resumed flag, and onDestroy removes the page's
 * records. When the last task is gone, onDestroy tears down the shared state, so later callbacks
 * find no instance and return without doing anything.
 */
package app.privacy.lifecycle;

import actions.ViewPostAction;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.xiaomi.bsgamecenter.ui.gameprivacy.GamePrivacyActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import miuix.appcompat.app.s_2;
import miuix.appcompat.app.v_2;

import request.TaskRequest;
import request.TaskRequestManager;

import overlay.OverlayController;

import util.executor.DispatchTask;

/**
 * One hook is bound to one activity; every callback looks its page up again instead of caching it,
 * so it always sees the registry's current state.
 */
public final class PrivacyLifecycleHook extends ActivityLifecycleHook {
   // 0 works through PrivacyRegistry, any other value through TaskRequestManager.
   public final int kind;

   /**
    * The kind is fixed at construction. onPause tests for 1, while the other callbacks test for 0,
    * so a kind other than 0 or 1 takes the TaskRequestManager path everywhere except onPause.
    */
   public PrivacyLifecycleHook(GamePrivacyActivity target, int kind) {
      super(target);
      this.kind = kind;
   }

   @Override
   public final void onCreate() {
      // Each branch does nothing when the registry singleton is null or holds no page for this
      // taskId and identity.
      switch (this.kind) {
         case 0:
            PrivacyRegistry reg = PrivacyRegistry.instance;
            if (reg != null) {
               s_2 activity = reg.find(this.taskId, this.identity);
               if (activity != null) {
                  s_2 previous = reg.previousOf(activity);
                  v_2 delegate = activity.c;
                  if (previous != null) {
                     if (delegate.n()) {
                        PrivacyEntry entry = PrivacyRegistry.entries.get(delegate.I);
                        // An entry already marked handled skips both prepareSwitch and the policy
                        // step. A missing entry is treated as not yet handled.
                        if (entry == null || !entry.handled) {
                           PrivacyRegistry.prepareSwitch(activity);
                           // PrivacyPolicy.active picks apply, with the delegate's current n()
                           // result, over calling j() on the activity.
                           if (PrivacyPolicy.active) {
                              PrivacyPolicy.apply(activity, delegate.n());
                           } else {
                              activity.j();
                           }
                        }
                     } else {
                        PrivacyRegistry.prepareSwitch(activity);
                        PrivacyPolicy.apply(activity, false);
                     }
                  } else {
                     // The singleton is read again here; the switch only happens if it still
                     // exists, getOffset is non-negative and n() is false.
                     PrivacyRegistry current = PrivacyRegistry.instance;
                     if (PrivacyPolicy.getOffset(activity) >= 0 && !delegate.n() && current != null) {
                        PrivacyRegistry.prepareSwitch(activity);
                        PrivacyPolicy.apply(activity, false);
                     }
                  }
               }
            }
            break;
         default:
            TaskRequestManager mgr = TaskRequestManager.instance;
            if (mgr != null) {
               TaskRequest found = mgr.findRequest(this.taskId, this.identity);
               s_2 target = found != null ? found.activity : null;
               if (target != null) {
                  // The handler is built once. It either runs at once when pendingHandler is set,
                  // or waits on req.pending, a queue that onDestroy clears.
                  DispatchTask handler = new DispatchTask(13, this, target);
                  TaskRequest req = mgr.findRequest(this.taskId, this.identity);
                  // A request already flagged dispatched skips both running and queueing the
                  // handler.
                  if (req == null || !req.dispatched) {
                     // The dispatched flag is set only when the task has more than one request or
                     // more than one active entry. With a single request it stays false, so a
                     // repeated onCreate can dispatch again.
                     if (mgr.countRequests(this.taskId) > 1 || mgr.countActive(this.taskId) > 1) {
                        req = mgr.findRequest(this.taskId, this.identity);
                        if (req != null) {
                           req.dispatched = true;
                        }
                     }

                     if (mgr.pendingHandler != null) {
                        handler.run();
                     } else {
                        req = mgr.findRequest(this.taskId, this.identity);
                        if (req != null) {
                           req.pending.add(handler);
                        }
                     }
                  }

                  // Example: pos 0 with n() false marks the request dispatched and applies the
                  // policy or overrides the transition. pos 2 only marks it dispatched. pos -1
                  // does neither.
                  int pos = PrivacyPolicy.getOffset(target);
                  v_2 decorView = target.c;
                  boolean dismissFirst = pos >= 0 && !decorView.n();
                  TaskRequestManager mgr1 = TaskRequestManager.instance;
                  if (mgr1 != null) {
                     if (dismissFirst && pos == 0) {
                        TaskRequest req1 = mgr1.findRequest(target.getTaskId(), decorView.I);
                        if (req1 != null) {
                           req1.dispatched = true;
                        }

                        if (PrivacyPolicy.active) {
                           PrivacyPolicy.apply(target, false);
                        } else {
                           target.overridePendingTransition(2130772053, 2130772055);
                        }
                     } else if (dismissFirst) {
                        TaskRequest req1 = mgr1.findRequest(target.getTaskId(), decorView.I);
                        if (req1 != null) {
                           req1.dispatched = true;
                        }
                     }
                  }
               }
            }
      }
   }

   @Override
   public final void onResume() {
      switch (this.kind) {
         case 0:
            PrivacyRegistry reg = PrivacyRegistry.instance;
            if (reg != null) {
               s_2 activity = reg.find(this.taskId, this.identity);
               // Nothing in this branch runs unless n() on the activity's delegate returns true.
               if (activity != null && activity.c.n()) {
                  if (reg.previousOf(activity) != null) {
                     OverlayController controller = activity.c.G;
                     if (controller != null) {
                        controller.refresh();
                     }
                  }

                  PrivacyRegistry current = PrivacyRegistry.instance;
                  if (current != null) {
                     int activityTaskId = activity.getTaskId();
                     ArrayList list = (ArrayList) current.pages.get(activityTaskId);
                     if (list != null) {
                        // The bound check skips the rest when the activity is the last page in its
                        // task list.
                        int next = current.indexOf(activity) + 1;
                        if (next < list.size()) {
                           s_2 following = (s_2) list.get(next);
                           if (following != null && following.isFinishing() && !PrivacyPolicy.active) {
                              PrivacyRegistry latest = PrivacyRegistry.instance;
                              if (latest != null) {
                                 Reference anchorRef = latest.anchorRef;
                                 // The anchor is held through a Reference, which may be null or
                                 // already cleared. The action is posted only to a live view, so
                                 // it runs on that view's message queue after the current
                                 // callback.
                                 View anchor = anchorRef == null ? null : (View) anchorRef.get();
                                 if (anchor != null) {
                                    anchor.post(new ViewPostAction(this, anchor, activity, 6));
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
            break;
         default:
            TaskRequestManager mgr = TaskRequestManager.instance;
            if (mgr != null) {
               TaskRequest found = mgr.findRequest(this.taskId, this.identity);
               s_2 target = found != null ? found.activity : null;
               if (target != null) {
                  TaskRequest req = mgr.findRequest(this.taskId, this.identity);
                  if (req != null) {
                     req.resumed = true;
                  }

                  mgr.touch(this.taskId, this.identity);
                  req = mgr.findRequest(this.taskId, this.identity);
                  if (req != null) {
                     Bundle data = new Bundle();
                     // The request is identified to the other side by its token's hashCode as a
                     // string, together with the task id. Message code 9 selects the operation.
                     data.putString("key_request_identity", String.valueOf(req.token.hashCode()));
                     data.putInt("key_task_id", this.taskId);
                     BaseBundle reply = mgr.send(9, data);
                     // Bundle.getBoolean returns false for a missing key, so a reply without
                     // check_finishing takes no action.
                     if (reply != null && reply.getBoolean("check_finishing") && !PrivacyPolicy.active) {
                        target.c();
                        TaskRequestManager mgr1 = TaskRequestManager.instance;
                        if (mgr1 != null) {
                           Reference anchorRef = mgr1.anchorRef;
                           View anchor = anchorRef != null ? (View)anchorRef.get() : null;
                           if (anchor != null) {
                              View decor = target.r();
                              anchor.post(new DispatchTask(anchor, decor, 14, false));
                           }
                        }
                     }
                  }
               }
            }
      }
   }

   @Override
   public void onPause() {
      switch (this.kind) {
         // Only kind 1 touches the request here. It undoes the resumed flag that onResume sets.
         case 1:
            TaskRequestManager mgr = TaskRequestManager.instance;
            if (mgr != null) {
               TaskRequest req = mgr.findRequest(this.taskId, this.identity);
               if (req != null) {
                  req.resumed = false;
               }
            }
            break;
         default:
            super.onPause();
      }
   }

   @Override
   public final void onDestroy() {
      switch (this.kind) {
         case 0:
            PrivacyRegistry reg = PrivacyRegistry.instance;
            if (reg != null) {
               SparseArray<ArrayList<s_2>> tasks = reg.pages;
               ArrayList<s_2> list = tasks.get(this.taskId);
               if (list != null) {
                  for(int i = list.size() - 1; i >= 0; --i) {
                     s_2 decorView = list.get(i);
                     if (decorView.c.I.equals(this.identity)) {
                        list.remove(i);
                     }

                     reg.retained.remove(decorView);
                  }

                  // Removing the emptied list lets tasks.size() reach zero, which triggers the
                  // full teardown below.
                  if (list.isEmpty()) {
                     tasks.remove(this.taskId);
                  }
               }

               HashMap entryMap = PrivacyRegistry.entries;
               entryMap.remove(this.identity);
               // When the last task is gone, the maps are cleared and the singleton is nulled.
               // Later kind-0 callbacks then return at their null check.
               if (tasks.size() == 0) {
                  tasks.clear();
                  entryMap.clear();
                  reg.anchorRef = null;
                  PrivacyRegistry.instance = null;
               }
            }
            break;
         default:
            TaskRequestManager mgr = TaskRequestManager.instance;
            if (mgr != null) {
               TaskRequest req = mgr.findRequest(this.taskId, this.identity);
               if (req != null) {
                  // Clearing pending means a DispatchTask queued in onCreate never runs after the
                  // activity is destroyed.
                  req.pending.clear();
               }

               req = mgr.findRequest(this.taskId, this.identity);
               if (req != null && req.activity != null) {
                  mgr.clearRequest(this.taskId, this.identity);
                  SparseArray<ArrayList<TaskRequest>> requests = mgr.requests;
                  ArrayList<TaskRequest> list = requests.get(this.taskId);
                  if (list != null) {
                     list.remove(req);
                     if (list.isEmpty()) {
                        requests.remove(this.taskId);
                     }
                  }

                  if (requests.size() == 0) {
                     Context ctx = req.activity;
                     // The bound flag is cleared before unbinding, so a second teardown does not
                     // call unbindService again. Android throws IllegalArgumentException for a
                     // connection that is not bound.
                     if (mgr.bound) {
                        mgr.bound = false;
                        ctx.getApplicationContext().unbindService(mgr.connection);
                     }

                     requests.clear();
                     mgr.anchorRef = null;
                  }
               }

               // After this step anchorRef is never null when no requests remain: it holds an
               // empty WeakReference whose get() returns null, and onResume checks for that.
               if (mgr.countRequests(this.taskId) <= 0) {
                  mgr.anchorRef = new WeakReference((View)null);
               }
            }
      }
   }
}
