/*
 * Every task shares one Runnable class, and run switches on an integer mode fixed at construction.
 * The two untyped slots, payload and extra, are cast to whatever objects that mode expects, so a
 * wrong pairing fails only when run executes. Some constructors imply the mode: the behavior and
 * view one sets 5, the market client one sets 7 and the no-argument one sets 10. Three modes reuse
 * or create tasks. Mode 5 reposts the same instance, mode 9 rewrites extra while draining a queue
 * and redispatches itself, and mode 13 builds a mode 12 task that it runs at once or queues.
 */
package util.executor;

import app.floating.FloatingSwitcher;
import app.image.cache.TaggedWrapper;
import app.privacy.lifecycle.ActivityLifecycleHook;
import app.privacy.lifecycle.AnimConfigs;
import app.privacy.lifecycle.PrivacyLifecycleHook;
import app.privacy.lifecycle.PrivacyPolicy;
import app.shell.TaggedDelegate;
import app.ui.ModeTransitionListener;
import app.ui.MenuPresenter;
import app.ui.PopupHost;
import app.util2.CommonUtils;
import app.utils.ErrorMessages;
import app.utils.LoadedSource;
import app.verify.VerificationHolder;

import bundle.ComponentBundle;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.provider.FontsContractCompat;
import androidx.core.util.Consumer;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.xiaomi.verificationsdk.VerificationManager;
import com.xiaomi.verificationsdk.m_2;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;

import miuix.animation.base.AnimConfig;
import miuix.appcompat.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONException;

import request.TaskRequest;
import request.TaskRequestManager;

import support.SensorSample;

import verification.ShowDialogTask;

// Runs one of several unrelated tasks, selected by mode.
public final class DispatchTask implements Runnable {
   /**
    * Chooses the branch in run; any value outside 0 to 14 falls to the default sensor-recording
    * branch.
    */
   public final int mode;
   public Object payload;
   /**
    * Not final, because mode 9 replaces it with each task polled from its queue.
    */
   public Object extra;

   /**
    * Takes extra before payload, the reverse of the three-argument generic constructor's order;
    * the boolean is not stored.
    */
   public DispatchTask(Object extra, Object payload, int mode, boolean flag) {
      this.mode = mode;
      this.extra = extra;
      this.payload = payload;
   }

   /**
    * Generic form. DefaultThreadFactory, for example, passes mode 0, then itself as payload and
    * the Runnable to wrap as extra.
    */
   public DispatchTask(int mode, Object payload, Object extra) {
      this.mode = mode;
      this.payload = payload;
      this.extra = extra;
   }

   /**
    * The boolean is not stored; payload must stay the behavior and extra the view, because mode 5
    * casts them that way on every frame.
    */
   public DispatchTask(SwipeDismissBehavior behavior, View view, boolean flag) {
      this.mode = 5;
      this.payload = behavior;
      this.extra = view;
   }

   /**
    * The client argument is not kept. Only the service, in extra, and the url, in payload, are
    * read by mode 7.
    */
   public DispatchTask(com.market.sdk.a_2 client, com.market.sdk.c_2 service, String url) {
      this.mode = 7;
      this.extra = service;
      this.payload = url;
   }

   /**
    * Leaves payload and extra null, so the caller must assign both WeakReferences before run;
    * otherwise mode 10 throws NullPointerException.
    */
   public DispatchTask() {
      this.mode = 10;
   }

   @Override
   public void run() {
       switch(this.mode) {
           case 0: {
               DefaultThreadFactory factory = (DefaultThreadFactory)this.payload;
               // With the daemon flag set, StrictMode is configured for this worker thread with
               // network detection and penaltyDeath, so any network call made by the task kills
               // the process.
               if (factory.daemon) {
                   StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder()).detectNetwork().penaltyDeath().build());
               }

               // Every Throwable from the wrapped task is caught and never rethrown, so the thread
               // ends normally. The error is logged only when the tag is loggable at level 6,
               // which is Log.ERROR.
               try {
                   ((Runnable)this.extra).run();
               } catch (Throwable error) {
                   factory.policy.getClass();
                   if (Log.isLoggable("GlideExecutor", 6)) {
                       Log.e("GlideExecutor", "Request threw uncaught throwable", error);
                   }
               }
               break;
           }
           case 1: {
               MenuPresenter presenter = (MenuPresenter)this.payload;
               View menuView = (View)presenter.menuView;
               // The popup is stored only when the menu view exists and is attached to a window,
               // and only if popup.f() returns true.
               if (menuView != null && menuView.getWindowToken() != null) {
                   PopupHost popup = (PopupHost)this.extra;
                   if (popup.f()) {
                       presenter.overflowPopup = popup;
                   }
               }
               // Cleared on every path, whether or not the popup was stored, so the presenter no
               // longer holds this task as pending.
               presenter.pendingOpenRunnable = null;
               break;
           }
           case 2: {
               Spinner spinner = (Spinner)this.payload;
               // The stored index is restored only when it lies in the range from 0 to below the
               // adapter's count, and a null adapter counts as out of range. For example, f of 3
               // with a three-item adapter is skipped, while f of 2 is restored.
               int selection = ((Spinner)spinner).f;
               if (selection >= 0) {
                   byte inRange = 0;
                   if (((Spinner)spinner).getAdapter() != null) {
                       if (selection < ((Spinner)spinner).getAdapter().getCount()) {
                           inRange = 1;
                       } else {
                           inRange = 0;
                       }
                   }

                   if (inRange != 0) {
                       ((Spinner)spinner).setSelection(((Spinner)spinner).f);
                   }
               }

               // Installs the listener from extra only when none is set, so an existing listener
               // is not replaced.
               if (spinner.getOnItemSelectedListener() == null) {
                   spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener)this.extra);
               }
               break;
           }
           case 3: {
               // The wrapper's value may be null, and then the typeface in payload is dropped
               // without any callback.
               FontsContractCompat.FontRequestCallback callback = (FontsContractCompat.FontRequestCallback)((TaggedWrapper)this.extra).value;
               if (callback != null) {
                   callback.onTypefaceRetrieved((Typeface)this.payload);
               }
               break;
           }
           // Hands payload to the Consumer held in extra, on whatever thread runs this task.
           case 4:
               ((Consumer)this.extra).accept(this.payload);
               break;
           // When the drag state is anything but settling, the task simply ends and stops
           // reposting.
           case 5: {
               // The behavior's drag helper is private and settles the view itself; this task
               // reposts itself every animation frame while the behavior reports settling.
               if (((SwipeDismissBehavior)this.payload).getDragState() == ViewDragHelper.STATE_SETTLING) {
                   ((View)this.extra).postOnAnimation(this);
               }
               break;
           }
           case 6: {
               Continuation continuation = (Continuation)this.extra;
               // Resumes the continuation, after passing it through
               // CommonUtils.interceptContinuation, with a failure result that
               // CommonUtils.createFailure builds from the exception in payload.
               CommonUtils.interceptContinuation(continuation).resumeWith(CommonUtils.createFailure((Exception)this.payload));
               break;
           }
           case 7:
              try {
                   com.market.sdk.c_2 service = (com.market.sdk.c_2)this.extra;
                   String link = (String)this.payload;
                   Uri uri = Uri.parse(link);
                   String packageName;
                   // A url that is not hierarchical, or that does not parse, gives an empty
                   // package name. Otherwise the packageName query value is used, for example a.b
                   // from a query of packageName=a.b.
                   if (uri != null && uri.isHierarchical()) {
                       packageName = uri.getQueryParameter("packageName");
                   } else {
                       packageName = "";
                   }

                   // Sends the extracted name together with this app's own package name to the
                   // service. A RemoteException from that binder call is swallowed, so a remote
                   // failure ends the task silently.
                   service.b(packageName, CommonUtils.getAppContext().getPackageName());
               } catch (RemoteException ignored) {
               }
               break;
           // Resumes with Unit on the current thread without dispatching again through the
           // dispatcher in payload.
           case 8:
               ((CancellableContinuation)this.extra).resumeUndispatched((CoroutineDispatcher)this.payload, Unit.INSTANCE);
              break;
           case 9: {
               int runs = 0;
               // The limited dispatcher's worker is internal to kotlinx: payload is its task
               // queue, and a full batch hands the worker back to the default dispatcher.
               Queue<Runnable> dispatcher;
               // Worked example with the original task in extra and 20 queued tasks. This pass
               // runs the original and the first 15 queued tasks, polls the 16th into extra, then
               // redispatches. The next pass runs the 16th to the 20th and returns on the empty
               // poll.
               do {
                   try {
                       ((Runnable)this.extra).run();
                   } catch (Throwable error) {
                       // Each failure goes to the coroutine exception handler with an empty
                       // context, so one failing task does not stop the rest of the batch.
                       CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, error);
                   }

                   dispatcher = (Queue<Runnable>)this.payload;
                   Runnable next = dispatcher.poll();
                   if (next == null) {
                       // An empty queue ends the pass without redispatching this task.
                       return;
                   }
                   this.extra = next;
               } while(++runs < 16);

               // After a batch, hand the worker back so other work can run.
               CoroutineDispatcher target = Dispatchers.getDefault();
               target.dispatch(EmptyCoroutineContext.INSTANCE, this);
               return;
           }
           case 10: {
               // Both slots are weak, so either object may already have been collected; a
               // collected switcher makes the task do nothing.
               FloatingSwitcher switcher = (FloatingSwitcher)((WeakReference)this.extra).get();
               miuix.appcompat.app.s_2 activity = (miuix.appcompat.app.s_2)((WeakReference)this.payload).get();
               if (switcher != null) {
                   // When the switcher is not single-task, only activity.s() is called, and only
                   // if the activity is still alive.
                   if (!switcher.isSingleTask()) {
                       if (activity != null) {
                           activity.s();
                       }
                   } else if (!switcher.animating) {
                       switcher.computeOffset();
                       ComponentBundle sample = switcher.state;
                       if (sample != null) {
                           sample.dispatch();
                       }
                       switcher.animate(3, true);
                   }
               }
               break;
           }
           case 11: {
               VerificationManager manager = ((VerificationHolder)((TaggedDelegate)this.payload).target).verificationManager;
               // Read only to make sure the manager class is initialized.
               ExecutorService executor = VerificationManager.x;
               Context context = manager.c();
               // Without a context, the task returns before any network check or callback, so no
               // result is reported.
               if (context == null) {
                   return;
               }

               boolean connected = false;
               ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService("connectivity");
               if (connectivity != null) {
                   NetworkInfo[] networks = connectivity.getAllNetworkInfo();
                   if (networks != null) {
                       // Connected means at least one network reports the CONNECTED state; a
                       // missing service or null array counts as offline.
                       for (int index = 0; index < networks.length; index++) {
                           if (networks[index].getState() == NetworkInfo.State.CONNECTED) {
                               connected = true;
                               break;
                           }
                       }
                   }
               }

               Handler handler = manager.g;
               if (connected) {
                   // c() is asked again, and a null at this point also returns without reporting
                   // anything.
                   if (manager.c() == null) {
                       return;
                   }

                   String url = (String) this.extra;
                   // An empty or null url throws out of run, unlike the offline path below, which
                   // reports an error.
                   if (TextUtils.isEmpty(url)) {
                       throw new IllegalArgumentException("showDialog:url should not be null");
                   }

                   handler.post(new ShowDialogTask(manager, url));
               } else {
                   // Offline is reported twice with code 9 and message 10: once through d, and
                   // once as a VerifyError posted on the manager's handler.
                   manager.d(9, ErrorMessages.get(10));
                   com.xiaomi.verificationsdk.internal.VerifyError error = new com.xiaomi.verificationsdk.internal.VerifyError();
                   error.a = 9;
                   error.b = ErrorMessages.get(10);
                   handler.post(new m_2(manager, error));
               }
               break;
           }
           case 12: {
               TaskRequest request = (TaskRequest) this.extra;
               // The activity's hash code becomes the slide id as a decimal string, for example
               // 12345 becomes "12345", sent with the task id as message 10.
               String slideId = String.valueOf(request.activity.hashCode());
               Bundle bundle = new Bundle();
               bundle.putInt("key_task_id", request.taskId);
               bundle.putString("execute_slide", slideId);
               TaskRequestManager requestManager = (TaskRequestManager)this.payload;
               requestManager.send(10, bundle);
              break;
           }
           case 13: {
               TaskRequestManager requestManager = TaskRequestManager.instance;
               if (requestManager != null) {
                   ActivityLifecycleHook hook = (PrivacyLifecycleHook)this.payload;
                   // Acts only when the task id has more than one active entry or more than one
                   // request. For example, counts of 1 and 2 proceed, while 1 and 1 do nothing.
                   if (requestManager.countActive(hook.taskId) > 1 || requestManager.countRequests(hook.taskId) > 1) {
                       boolean policyEnabled = PrivacyPolicy.active;
                       miuix.appcompat.app.s_2 activity = (miuix.appcompat.app.s_2)this.extra;
                       // With the policy active, apply decides using n(); otherwise the request is
                       // sent only when n() is true.
                       if (policyEnabled) {
                           PrivacyPolicy.apply(activity, activity.c.n());
                       } else if (activity.c.n()) {
                           activity.j();
                           TaskRequest request = requestManager.findRequest(hook.taskId, hook.identity);
                           if (request != null) {
                               DispatchTask sendTask = new DispatchTask(12, requestManager, request);
                               // When the manager's pending handler exists, the mode 12 task runs
                               // at once on this thread; otherwise it waits in the request's
                               // pending list.
                               if (requestManager.pendingHandler != null) {
                                   sendTask.run();
                               } else {
                                   request.pending.add(sendTask);
                               }
                           }
                       }
                   }
               }
               break;
           }
           case 14: {
               // getChildAt returns null for an empty group, and that null is passed on to
               // AnimConfigs.animate.
               View child = ((ViewGroup)(View)this.extra).getChildAt(0);
               AnimConfig config = AnimConfigs.config(0);
               // The listener receives this task and 5, so it can refer back to the task when the
               // animation reports progress.
               config.addListeners(new ModeTransitionListener(this, 5));
               AnimConfigs.animate(child, config);
               break;
           }
           default: {
                LoadedSource source = (LoadedSource)this.payload;
                // The sample is built even when not recording, but it is stored only while
                // source.recording is true.
                SensorSample sample = new SensorSample(source, (SensorEvent)this.extra);
                if (source.recording) {
                    // Each array is created on first use, so the put below never meets a null
                    // array.
                    if (source.accelerometerData == null) {
                         source.accelerometerData = new JSONArray();
                    }

                    if (source.magneticData == null) {
                         source.magneticData = new JSONArray();
                    }

                    if (source.lightData == null) {
                         source.lightData = new JSONArray();
                    }

                    if (source.pressureData == null) {
                         source.pressureData = new JSONArray();
                    }

                    try {
                        int sensorType = sample.sensorType;
                        // Android sensor types 1, 2, 5 and 6 are accelerometer, magnetic field,
                        // light and pressure; samples of any other type are dropped.
                        if (sensorType == 1) {
                             source.accelerometerData.put(sample.toJson());
                        } else if (sensorType == 2) {
                             source.magneticData.put(sample.toJson());
                        } else if (sensorType != 5) {
                            if (sensorType == 6) {
                                 source.pressureData.put(sample.toJson());
                            }
                        } else {
                             source.lightData.put(sample.toJson());
                        }
                    } catch (JSONException error) {
                        // A sample whose JSON conversion fails is skipped after its stack trace is
                        // printed.
                        error.printStackTrace();
                    }
                }
                break;
           }
       }
   }
}
