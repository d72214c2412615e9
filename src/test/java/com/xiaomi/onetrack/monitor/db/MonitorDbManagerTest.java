/*
 * Checks MonitorDbManager's stats tables. Rows for the same app, date and keys are summed, and
 * ObsoleteInfoRemover drops rows from eight days back. getRequestFailedInfo returns one app's
 * stats for one date until deleteOTMonitorInfo removes them. Dates are the int values
 * DateUtil.getDate gives for one and eight days back.
 */
package com.xiaomi.onetrack.monitor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.monitor.model.RequestFailedInfo;
import com.xiaomi.onetrack.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorDbManagerTest {
    @Test
    public void storesStatsAndRemovesRowsOlderThanSevenDays() {
        AppContext.init(ApplicationProvider.getApplicationContext());
        MonitorDbManager manager = MonitorDbManager.getInstance();
        int yesterday = DateUtil.getDate(1);
        int eightDaysAgo = DateUtil.getDate(8);
        // Both app-stats rows share app, date and the keys "tr" and "", so they come back as a
        // single count: 2 + 3 = 5.
        manager.addAppStatsRecord("app", yesterday, "tr", "", 2);
        manager.addAppStatsRecord("app", yesterday, "tr", "", 3);
        manager.addEventStatsRecord("app", yesterday, "EVENT_PV", 4);
        manager.addAppStatsRecord("old", eightDaysAgo, "tr", "", 1);
        // run is called directly, so the cleanup has finished before the query below.
        new ObsoleteInfoRemover(manager).run();

        RequestFailedInfo info = manager.getRequestFailedInfo();
        assertEquals("app", info.appId);
        assertEquals(yesterday, info.date);
        assertEquals(Integer.valueOf(5), info.appStats.get("tr").get(""));
        assertEquals(Integer.valueOf(4), info.eventStats.get("EVENT_PV"));

        // With yesterday reported and removed, the eight-day-old row would come next had it stayed.
        manager.deleteOTMonitorInfo(yesterday, "app");
        // The null shows the "old" row is gone too; had the remover kept it, it would be returned
        // here.
        assertNull(manager.getRequestFailedInfo());
    }
}
