/*
 * Robolectric tests of ActivityTracker and the track points. They cover the page views of an
 * annotated activity and its fragment, the fields that click and download points put into their
 * maps, and the fan-out kind passing lifecycle callbacks on. Tracked events are read from
 * OneTrack.TRACKED. setUp clears it along with AnalyticsHolder.tracker, so each test starts with
 * no tracker and no events. tearDown unregisters the tracker and clears the holder again.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.onetrack.Configuration;
import com.xiaomi.onetrack.OneTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {
    @ActivityName(name = "TestScreen")
    public static class TestScreen extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow adds the fragment during onCreate, so the fragment's page view comes from
            // the same setup as the activity's.
            getSupportFragmentManager().beginTransaction().add(new TestPanel(), "panel").commitNow();
        }
    }

    @ActivityName(name = "TestPanel")
    public static class TestPanel extends Fragment {
    }

    private Application app;
    private ActivityTracker tracker;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        OneTrack.TRACKED.clear();
        AnalyticsHolder.tracker = null;
        // Kind 0 is the tracker whose page views these tests check; kind 2 in the last test is the
        // fan-out one.
        tracker = new ActivityTracker(0);
        app.registerActivityLifecycleCallbacks(tracker);
    }

    @After
    public void tearDown() {
        app.unregisterActivityLifecycleCallbacks(tracker);
        AnalyticsHolder.tracker = null;
    }

    @Test
    public void annotatedScreenRecordsPageViewsOnlyAfterConsent() {
        Robolectric.buildActivity(TestScreen.class).setup();
        // With no tracker set, setting up the first screen records nothing.
        assertEquals(0, OneTrack.TRACKED.size());

        // What consent turns on (AnalyticsInitializer): the shared tracker.
        AnalyticsHolder.tracker = OneTrack.createInstance(app, new Configuration.Builder().setAppId("test").build());
        // A second screen built after the tracker is set. The loop below checks that everything it
        // recorded is EVENT_PV.
        Robolectric.buildActivity(TestScreen.class).setup();

        List<String> pages = new ArrayList<>();
        for (OneTrack.TrackedEvent event : OneTrack.TRACKED) {
            assertEquals("EVENT_PV", event.name);
            pages.add((String) event.params.get("curpage_name"));
        }
        // Sorted so the check holds whatever order the activity's and the fragment's events
        // arrived in. Exactly one of each is expected.
        pages.sort(null);
        assertEquals(List.of("TestPanel", "TestScreen"), pages);
    }

    @Test
    public void clickAndDownloadPointsRecordTheirFields() {
        AnalyticsHolder.tracker = OneTrack.createInstance(app, new Configuration.Builder().setAppId("test").build());
        PageTrackPoint page = new PageTrackPoint("BackGameList", null);
        AnalyticsHolder.tracker.track("EVENT_CLICK", new ViewTrackPoint(page, "BackGameList_2", "com.game", "launch").toMap());
        DownloadTrackPoint download = new DownloadTrackPoint(new ViewTrackPoint(page, "BackGameList_2", "com.game", 11), "download_start");
        // The download map comes from the view point alone plus download_type. Unlike the click
        // event, it therefore carries no curpage_name or curpage_id.
        Map downloadParams = download.view.toMap();
        downloadParams.put("download_type", download.downloadType);
        AnalyticsHolder.tracker.track("EVENT_DOWNLOAD", downloadParams);

        // These assertions compare whole toString results, so they fix the key order as well as
        // the values.
        assertEquals("{curpage_name=BackGameList, curpage_id=null, curpage_item_pos=BackGameList_2, "
                + "curpage_item_gameid=com.game, curpage_item_contentype=launch}", OneTrack.TRACKED.get(0).params.toString());
        assertEquals("{curpage_item_pos=null, curpage_item_gameid=com.game, curpage_item_contentype=null, "
                + "download_type=download_start}", OneTrack.TRACKED.get(1).params.toString());
    }

    @Test
    public void fanOutKindPassesCallbacksOn() {
        ActivityTracker fanOut = new ActivityTracker(2);
        List<Activity> resumed = new ArrayList<>();
        ((ArrayList) fanOut.data).add(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) { resumed.add(activity); }
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {}
        });
        // get() creates the activity without driving its lifecycle, and fanOut is never
        // registered. Only the direct onActivityResumed call below reaches the listener.
        Activity activity = Robolectric.buildActivity(TestScreen.class).get();
        fanOut.onActivityResumed(activity);
        assertEquals(1, resumed.size());
        assertSame(activity, resumed.get(0));
    }
}
