/*
 * Checks that a monitor config read from local storage turns on both stats recording and failure
 * recording, and that failure reports draw on a per-event ticket. The stored JSON sets monitor and
 * failed to 1 and stamps last_update_time with the current time. setMonitorConfig then loads that
 * config for the key "cfg".
 */
package com.xiaomi.onetrack.monitor.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.util.LocalStorage;
import com.xiaomi.onetrack.util.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorConfigManagerTest {
    @Test
    public void storedConfigTurnsMonitorOnAndFailedReportsSpendTheirDailyTicket() {
        // AppContext has to hold a context before LocalStorage or the manager singleton is used.
        AppContext.init(ApplicationProvider.getApplicationContext());
        LocalStorage.setMonitorConfig("cfg", "{\"monitor\":1,\"failed\":1,\"last_update_time\":" + System.currentTimeMillis() + "}");
        MonitorConfigManager manager = MonitorConfigManager.getInstance();
        manager.setMonitorConfig("cfg", new PrivacyPolicy("ot_monitor", "ot_failed"), true);

        assertTrue(manager.shouldRecordStats("cfg", "EVENT_PV"));
        assertTrue(manager.shouldRecordEventFailed("cfg", "EVENT_PV"));
        // After 100 ticket updates, EVENT_PV has no failure reports left. EVENT_CLICK spent none
        // of its own, so it still passes.
        for (int i = 0; i < 100; i++) {
            manager.updateReportOTFailedTicket("cfg", "EVENT_PV");
        }
        assertFalse(manager.shouldRecordEventFailed("cfg", "EVENT_PV"));
        assertTrue(manager.shouldRecordEventFailed("cfg", "EVENT_CLICK"));
    }
}
