/*
 * Receives activity lifecycle events and routes each one by kind. Kind 0 attaches a
 * FragmentTracker to each FragmentActivity from create to destroy, keeping it in the WeakHashMap
 * in data so that destroy can unregister that same instance. On resume, kind 0 also sends an
 * EVENT_PV page view through the shared OneTrack tracker. Kind 1 forwards only create and destroy
 * to an AutoDensityConfig. Kind 2 fans every event out to the callbacks in its list, read through
 * getCallbacks.
 */
package analytics;

import java.util.concurrent.CopyOnWriteArrayList;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xiaomi.onetrack.OneTrack;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import miuix.autodensity.AutoDensityConfig;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    // 0: page-view tracking, 1: density config delegate, otherwise: dispatch to registered callbacks.
    public final int kind;

    /**
     * Per-kind state: the activity-to-FragmentTracker map, the AutoDensityConfig, or the callback
     * list. Its type must match kind, because the branches cast it without checking.
     */
    public Object data;

    public ActivityTracker(int kind) {
        this.kind = kind;
        // Kind 2 gets the list read by getCallbacks. Any other kind gets a WeakHashMap, whose
        // entries go away once their activity is collected.
        switch (kind) {
            case 2:
                this.data = new ArrayList();
                return;
            default:
                this.data = new WeakHashMap();
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Only a FragmentActivity has a support FragmentManager, so other activities get
                // no fragment tracking and no map entry.
                if (activity instanceof FragmentActivity) {
                    FragmentTracker fragmentTracker = new FragmentTracker();
                    ((WeakHashMap) this.data).put(activity, fragmentTracker);
                    FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                    // Passing false gives the tracker callbacks only for fragments of this
                    // manager, not for nested child fragments.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentTracker, false);
                    return;
                }
                return;
            case 1:
                ((AutoDensityConfig) this.data).processOnActivityCreated(activity);
                return;
            default:
                // The loop runs over a snapshot, so it holds no lock while the callbacks run. A
                // null result means the list is empty and nothing is dispatched.
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivityCreated(activity, savedInstanceState);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        int i = this.kind;
        Object delegate = this.data;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (activity instanceof FragmentActivity) {
                    // Looks up the instance registered in onActivityCreated. The entry stays in
                    // the map after unregistering and leaves only when the activity is collected.
                    FragmentTracker fragmentTracker = (FragmentTracker) ((WeakHashMap) this.data).get(activity);
                    // There is no entry when the activity was created before this tracker was
                    // registered, so there is nothing to unregister.
                    if (fragmentTracker != null) {
                        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentTracker);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((AutoDensityConfig) delegate).processOnActivityDestroyed(activity);
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i3 = 0; i3 < callbacks.length; i3++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i3]).onActivityDestroyed(activity);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                // Page tracking does nothing on pause beyond the null check on the activity.
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivityPaused(activity);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // ActivityName is not marked @Inherited, so a subclass of an annotated activity is
                // skipped unless it carries the annotation itself.
                ActivityName activityName = (ActivityName) activity.getClass().getAnnotation(ActivityName.class);
                // Either a missing annotation or trackPageViewWhenResume set to false suppresses
                // the page view.
                if (activityName == null || !activityName.trackPageViewWhenResume()) {
                    return;
                }
                // PageTrackPoint.of reads the same annotation and may pass the point through a
                // PageTrackMapper; if the mapper returns null, the event is also suppressed.
                PageTrackPoint pageTrackPoint = PageTrackPoint.of(activity);
                if (pageTrackPoint != null) {
                    // For example, an activity annotated with name "home" that is not a mapper
                    // gives {curpage_name=home, curpage_id=null}.
                    Map params = pageTrackPoint.toMap();
                    OneTrack oneTrack = AnalyticsHolder.tracker;
                    // The tracker is null until AnalyticsInitializer sets it; in that case the
                    // event is dropped but is still logged below.
                    if (oneTrack != null) {
                        oneTrack.track("EVENT_PV", params);
                    }
                    Log.d("Analytics", "[EVENT_PV] " + params);
                    return;
                }
                return;
            case 1:
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivityResumed(activity);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
                return;
            case 1:
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivitySaveInstanceState(activity, outState);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivityStarted(activity);
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
            case 1:
                return;
            default:
                Object[] callbacks = getCallbacks();
                if (callbacks != null) {
                    for (int i = 0; i < callbacks.length; i++) {
                        ((Application.ActivityLifecycleCallbacks) callbacks[i]).onActivityStopped(activity);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Kind 1 takes the config directly as data instead of a map or list.
     */
    public ActivityTracker(AutoDensityConfig config) {
        this.kind = 1;
        this.data = config;
    }

    /**
     * Copies the list to an array under the list's own monitor, so dispatch loops iterate the copy
     * without holding the lock. An empty list gives null rather than an empty array. Only the
     * list-backed kind may call this, since data is cast to ArrayList.
     */
    public Object[] getCallbacks() {
        Object[] callbacks;
        Object delegate = this.data;
        synchronized (delegate) {
            callbacks = ((ArrayList) this.data).size() > 0 ? ((ArrayList) this.data).toArray() : null;
        }
        return callbacks;
    }

    private final void dispatchCreated(Activity activity, Bundle bundle) {
    }

    private final void dispatchPaused(Activity activity) {
    }

    private final void dispatchResumed(Activity activity) {
    }

    private final void dispatchStarted(Activity activity) {
    }

    private final void dispatchStopped(Activity activity) {
    }
}
