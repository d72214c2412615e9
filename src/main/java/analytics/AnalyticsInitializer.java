/*
 * Collects a Boolean flow and turns on analytics for each emitted true. It builds a OneTrack
 * configuration, creates the tracker and stores it in AnalyticsHolder, registers a page-tracking
 * ActivityTracker, and enables network access. False or null values change nothing.
 */
package analytics;

import android.util.Log;

import com.xiaomi.bsgamecenter.BSGameCenterApp;
import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class AnalyticsInitializer implements FlowCollector {
    public final BSGameCenterApp app;

    public AnalyticsInitializer(BSGameCenterApp app) {
        this.app = app;
    }

    /** Sets up OneTrack and page-view tracking once {@code true} is emitted. */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Intrinsics.areEqual handles null, so a null emission counts as disabled.
        boolean enabled = Intrinsics.areEqual((Boolean) value, Boolean.TRUE);
        Unit unit = Unit.INSTANCE;
        if (enabled) {
            Configuration configuration = new Configuration.Builder().setAppId("YOUR_ONETRACK_APP_ID").setChannel("ExampleStore")
                    .setMode(OneTrack.Mode.APP).setExceptionCatcherEnable(true).build();
            BSGameCenterApp app = this.app;
            // The tracker is stored before the lifecycle callbacks are registered, so the first
            // resumed page view already finds it.
            AnalyticsHolder.tracker = OneTrack.createInstance(app.getApplicationContext(), configuration);
            app.registerActivityLifecycleCallbacks(new ActivityTracker(0));
            Log.d("Analytics", "setEnableAccessNetwork: enable = true");
            OneTrack.setAccessNetworkEnable(app, true);
        }
        // Unit is returned whether or not setup ran, so the collector completes without
        // suspending.
        return unit;
    }
}
