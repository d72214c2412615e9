// Stand-in for miuix's AutoDensityConfig: activities keep the display density the system gives them.
package miuix.autodensity;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import analytics.ActivityTracker;

public class AutoDensityConfig {
    private static final String TAG = "AutoDensityConfig";

    /** Hooks the config into every activity's create and destroy, as the library does. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker(new AutoDensityConfig()));
    }

    public void processOnActivityCreated(Activity activity) {
        Log.d(TAG, "created " + activity.getClass().getName() + " at " + activity.getResources().getDisplayMetrics().densityDpi + " dpi");
    }

    public void processOnActivityDestroyed(Activity activity) {
        Log.d(TAG, "destroyed " + activity.getClass().getName());
    }
}
