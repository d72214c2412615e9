package app.daemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: without the case the running games are told CASE_DISCONNECTED. */
@RunWith(RobolectricTestRunner.class)
public class CaseDisconnectTest {
    @Test
    public void aMissingCaseIsToldToEveryGame() {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(Settings.Global.getString(app.getContentResolver(), "connected_game_shell") == null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> told = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.xiaomi.bsgamecenter.action.CASE_DISCONNECTED".equals(intent.getAction())) {
                told.add(intent.getPackage());
            }
        }
        assertEquals(List.of("com.sukhatavi.angrybirds2.gba", "com.soulcompany.shooter", "com.soulcompany.parkour",
                "com.soulcompany.snaker", "com.sukhavati.mergeplant.gba", "com.sukhavati.sokoban.gba",
                "com.retroarch"), told);
    }
}
