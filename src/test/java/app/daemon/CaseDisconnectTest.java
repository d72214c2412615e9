/*
 * Drives the shell setting in Settings.Global and checks the app's broadcasts, activities and the
 * account state of its AppStateManager. With the setting absent at start, and again after it goes
 * from 1 to null, the app must send CASE_DISCONNECTED once to each of seven game packages in a
 * fixed order. On the second change it must also finish the open screens and clear the account's
 * mid, fuid and adult flag. The helper told reads and then clears the recorded broadcasts, so each
 * check sees only what was sent since the last one.
 */
package app.daemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.bsgamecenter.BSGameCenterApp;
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity;
import com.xiaomi.bsgamecenter.ui.library.LowBatteryNoticeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Without the case the games are told CASE_DISCONNECTED, every screen closes, the account goes. */
@RunWith(RobolectricTestRunner.class)
public class CaseDisconnectTest {
    private static final String ACTION = "com.xiaomi.bsgamecenter.action.CASE_DISCONNECTED";

    private static List<String> told(BSGameCenterApp app) {
        // The queue is drained first, so broadcasts sent from main-looper tasks are recorded
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> told = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Only the package of each matching intent is kept, in sending order, which the
            // equality checks compare against the game list.
            if (ACTION.equals(intent.getAction())) told.add(intent.getPackage());
        }
        shadowOf(app).clearBroadcastIntents();
        return told;
    }

    @Test
    public void aMissingOrRemovedCaseIsToldToEveryGame() {
        BSGameCenterApp app = ApplicationProvider.getApplicationContext();
        ContentResolver resolver = app.getContentResolver();
        // The setting starts unset, the case the first told check covers.
        assertNull(Settings.Global.getString(resolver, "connected_game_shell"));
        List<String> games = List.of("com.sukhatavi.angrybirds2.gba", "com.soulcompany.shooter", "com.soulcompany.parkour",
                "com.soulcompany.snaker", "com.sukhavati.mergeplant.gba", "com.sukhavati.sokoban.gba", "com.retroarch");
        assertEquals(games, told(app));
        // The case comes, screens open, an account is known; then the case goes.
        Settings.Global.putInt(resolver, "connected_game_shell", 1);
        Activity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        Activity notice = Robolectric.buildActivity(LowBatteryNoticeActivity.class).setup().get();
        AppStateManager manager = (AppStateManager) app.appStateManagerHolder.getValue();
        manager.accounts.setMid(1L);
        manager.accounts.setFuid(2L);
        manager.accounts.setAdult(true);
        // This app does not hold CASE_STATE, so its own receiver hears nothing.
        List<Intent> heard = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter(ACTION), Context.RECEIVER_EXPORTED);
        // Setting null is what counts as the case going: the same seven packages are told again.
        Settings.Global.putString(resolver, "connected_game_shell", null);
        assertEquals(games, told(app));
        assertEquals(List.of(), heard);
        assertTrue(library.isFinishing() && notice.isFinishing());
        assertTrue(manager.accounts.getMid() == null && manager.accounts.getFuid() == null && manager.accounts.getAdult() == null);
    }
}
