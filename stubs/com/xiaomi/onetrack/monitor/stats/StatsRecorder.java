// Stand-in for the OneTrack analytics SDK's StatsRecorder: counts today's stats in the monitor tables when the monitor config allows it.
package com.xiaomi.onetrack.monitor.stats;

import com.xiaomi.onetrack.monitor.config.MonitorConfigManager;
import com.xiaomi.onetrack.monitor.db.MonitorDbManager;
import com.xiaomi.onetrack.util.DateUtil;

public class StatsRecorder {
    public static void record(String appId, String event, String stage, String reason, int count) {
        if (!MonitorConfigManager.getInstance().shouldRecordStats(appId, event)) {
            return;
        }
        int date = DateUtil.getDate(0);
        MonitorDbManager.getInstance().addAppStatsRecord(appId, date, stage, reason, count);
        MonitorDbManager.getInstance().addEventStatsRecord(appId, date, event, count);
    }
}
