/*
 * Deletes rows dated before DateUtil.getDate(RETAIN_DAYS) from both monitoring tables. It holds
 * the same dbHelper monitor as MonitorDbManager's writers, so these deletes cannot interleave with
 * their update-or-insert steps. Failures are only logged.
 */
package com.xiaomi.onetrack.monitor.db;

import common.StringUtils;

import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.onetrack.util.DateUtil;

class ObsoleteInfoRemover implements Runnable {
    final MonitorDbManager dbManager;

    public ObsoleteInfoRemover(MonitorDbManager dbManager) {
        this.dbManager = dbManager;
    }

    @Override
    public void run() {
        try {
            synchronized (MonitorDbManager.getDbHelper(dbManager)) {
                SQLiteDatabase db = MonitorDbManager.getDbHelper(dbManager).getWritableDatabase();
                db.delete("app_stats", "date < ?", new String[]{String.valueOf(DateUtil.getDate(MonitorDbManager.RETAIN_DAYS))});
                db.delete("event_stats", "date < ?", new String[]{String.valueOf(DateUtil.getDate(MonitorDbManager.RETAIN_DAYS))});
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("removeObsoleteInfo error: "), "OTMonitorDBManager");
        }
    }
}
