package guide;

import android.util.Log;

import analytics.AnalyticsHolder;
import analytics.PageTrackPoint;

import com.xiaomi.onetrack.OneTrack;

import java.util.Map;

/**
 * Counts a dialog as a page: start() records its page view under the dialog's name, as the
 * screens' trackers do for activities and fragments.
 */
public final class GuideController {
    public final PageTrackPoint page;

    public GuideController(String name) {
        this.page = new PageTrackPoint(name, null);
    }

    public final void start() {
        Map params = this.page.toMap();
        OneTrack oneTrack = AnalyticsHolder.tracker;
        // Before AnalyticsInitializer runs, the event is logged but not sent.
        if (oneTrack != null) {
            oneTrack.track("EVENT_PV", params);
        }
        Log.d("Analytics", "[EVENT_PV] " + params);
    }
}
