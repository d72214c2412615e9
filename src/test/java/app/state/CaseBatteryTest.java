/*
 * Drives the library screen's case-battery display by writing the case flag and battery level into
 * Settings.Global through the application's content resolver, then letting the main looper and
 * background work run before each assertion. openLibraryAt seeds both settings before the activity
 * exists, and setLevel changes only the level afterwards, so the screen must react to a change.
 * Notices are observed as intents the library started, read one at a time by noticeStyle.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.bsgamecenter.R;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.library.LowBatteryNoticeActivity;
import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library shows the case battery from Settings.Global and warns at 20 % and 5 %. */
@RunWith(RobolectricTestRunner.class)
public class CaseBatteryTest {
    private final ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();

    /**
     * Both settings are written before the activity is built, so the screen's first read already
     * sees a connected case at this level.
     */
    private LibraryActivity openLibraryAt(int level) throws InterruptedException {
        Settings.Global.putInt(resolver, "connected_game_shell", 1);
        Settings.Global.putInt(resolver, "game_phone_shell_battery_level", level);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        idle();
        return library;
    }

    private void setLevel(int level) throws InterruptedException {
        Settings.Global.putInt(resolver, "game_phone_shell_battery_level", level);
        idle();
    }

    /**
     * Ten rounds of 100 ms looper time, each with a 50 ms real sleep, give background readers time
     * to post their results back to the main thread.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The level is read on the IO dispatcher.
            Thread.sleep(50);
        }
    }

    @Test
    public void theIconShowsTheCaseLevel() throws InterruptedException {
        CaseBatteryIcon icon = openLibraryAt(45).findViewById(R.id.caseStatusView);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(45, icon.getBatteryLevel());
        // A stored 1030 reads back as level 30, so the icon keeps only the part below 1000.
        setLevel(1030);
        assertEquals(30, icon.getBatteryLevel());
    }

    @Test
    public void fallingToTwentyAndToFivePercentOpensTheNoticeInItsStyle() throws InterruptedException {
        LibraryActivity library = openLibraryAt(50);
        setLevel(20);
        assertEquals(0, noticeStyle(library));
        setLevel(5);
        assertEquals(1, noticeStyle(library));
    }

    /** The style of the screen the library started last, if it is the low-battery notice. */
    private static int noticeStyle(LibraryActivity library) {
        // Each call consumes one started intent, so the 5 % check does not see the 20 % notice
        // again.
        Intent next = shadowOf(library).getNextStartedActivity();
        assertEquals(LowBatteryNoticeActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("style", -1);
    }
}
