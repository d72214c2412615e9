package analytics;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xiaomi.onetrack.OneTrack;

import java.util.Map;

/**
 * Reports a page view when a fragment annotated with ActivityName resumes, by the same rule
 * ActivityTracker applies to activities. ActivityTracker registers one per FragmentActivity.
 */
public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        ActivityName activityName = fragment.getClass().getAnnotation(ActivityName.class);
        if (activityName == null || !activityName.trackPageViewWhenResume()) {
            return;
        }
        PageTrackPoint pageTrackPoint = PageTrackPoint.of(fragment);
        if (pageTrackPoint != null) {
            Map params = pageTrackPoint.toMap();
            OneTrack oneTrack = AnalyticsHolder.tracker;
            if (oneTrack != null) {
                oneTrack.track("EVENT_PV", params);
            }
            Log.d("Analytics", "[EVENT_PV] " + params);
        }
    }
}
