/*
 * Keeps daily monitoring counters in two SQLite tables: app_stats, keyed by app, date, stage and
 * reason, and event_stats, keyed by app, date and event. The add methods read and then update or
 * insert while holding the dbHelper monitor. ObsoleteInfoRemover locks the same monitor when
 * pruning rows older than RETAIN_DAYS. getRequestFailedInfo runs on TaskExecutor, picks one (date,
 * appId) before today and returns both tables' rows for it as a RequestFailedInfo.
 * deleteOTMonitorInfo removes one such key.
 */
package com.xiaomi.onetrack.monitor.db;

import common.StringUtils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.monitor.model.RequestFailedInfo;
import com.xiaomi.onetrack.util.DateUtil;
import com.xiaomi.onetrack.util.IoUtil;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.TaskExecutor;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 监控统计信息的增查删接口。
 * <p>
 * 此类使用方法包括：
 * <ul>
 * <li>记录应用事件上报统计时，新增或累加上报数量</li>
 * <li>获取本地数据库中今天之前最近一天的统计信息</li>
 * <li>删除已获取或过期的统计信息</li>
 * </ul>
 */
public class MonitorDbManager {
    private static final String TAG = "OTMonitorDBManager";

    // 保存过去7天的统计数据
    public static final int RETAIN_DAYS = 7;

    private static MonitorDbManager instance;

    /**
     * Used by every query here and, through getDbHelper, by ObsoleteInfoRemover; its monitor
     * serialises the writers.
     */
    private MonitorDbHelper dbHelper;

    public static MonitorDbManager getInstance() {
        if (instance == null) {
            synchronized (MonitorDbManager.class) {
                if (instance == null) {
                    instance = new MonitorDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Takes the manager as an argument so ObsoleteInfoRemover can reach the private helper and
     * lock the same object.
     */
    public static MonitorDbHelper getDbHelper(MonitorDbManager manager) {
        return manager.dbHelper;
    }

    /**
     * Pruning is only scheduled, so it may run after the first calls here return.
     */
    private MonitorDbManager() {
        dbHelper = new MonitorDbHelper(AppContext.getContext());
        removeObsoleteInfo();
    }

    public void removeObsoleteInfo() {
        TaskExecutor.execute(new ObsoleteInfoRemover(this));
    }

    /**
     * Adds count to the matching row, or inserts a row when the lookup returns 0; a lookup error
     * also returns 0 and so leads to an insert. Example: a row holding 3 plus count 2 becomes 5.
     * The lock keeps other writers in this class from inserting the same key between the lookup
     * and the write.
     */
    public void addAppStatsRecord(String appId, int date, String stage, String reason, int count) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The value read only chooses between UPDATE and INSERT; the UPDATE does the
                // addition in SQL.
                int countInDb = getAppStatsRecordCount(db, appId, date, stage, reason);
                Logger.debug(TAG, "addAppStatsRecord countInDB: " + countInDb);
                if (countInDb > 0) {
                    String sql = "UPDATE app_stats SET count = count + ? "
                            + "WHERE app_id = ? AND date = ? AND stage = ? AND reason = ?";
                    db.execSQL(sql, new Object[]{count, appId, date, stage, reason});
                } else {
                    db.execSQL("INSERT INTO app_stats (app_id, date, stage, reason, count) VALUES (?, ?, ?, ?, ?)",
                            new Object[]{appId, date, stage, reason, count});
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("addAppStatsRecord error: "), TAG);
        }
    }

    /**
     * Uses the same update-or-insert as addAppStatsRecord, keyed by app, date and event.
     */
    public void addEventStatsRecord(String appId, int date, String event, int count) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                int countInDb = getEventStatsRecordCount(db, appId, date, event);
                Logger.debug(TAG, "addEventStatsRecord countInDB: " + countInDb);
                if (countInDb > 0) {
                    String sql = "UPDATE event_stats SET count = count + ? "
                            + "WHERE app_id = ? AND date = ? AND event = ?";
                    db.execSQL(sql, new Object[]{count, appId, date, event});
                } else {
                    db.execSQL("INSERT INTO event_stats (app_id, date, event, count) VALUES (?, ?, ?, ?)",
                            new Object[]{appId, date, event, count});
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("addEventStatsRecord error: "), TAG);
        }
    }

    /**
     * Builds a stage to reason to count map for one app and day. Example: rows (s1, r1, 4) and
     * (s1, r2, 2) give {s1: {r1: 4, r2: 2}}. The cursor argument is overwritten by the query's
     * cursor, which is closed here. On error, the map built so far is returned.
     */
    private HashMap<String, HashMap<String, Integer>> getAppStatsOf(SQLiteDatabase db, Cursor cursor, int date, String appId) {
        HashMap<String, HashMap<String, Integer>> appStats = new HashMap<>();
        try {
            String[] colums = new String[]{"stage", "reason", "count"};
            String selection = "app_id = ? AND date = ?";
            String[] args = new String[]{appId, String.valueOf(date)};
            // Grouping on stage and reason yields one row per pair, so each inner entry is set
            // once.
            cursor = db.query("app_stats", colums, selection, args, "stage, reason", null, null);
            while (cursor.moveToNext()) {
                String stage = cursor.getString(cursor.getColumnIndexOrThrow("stage"));
                String reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                if (appStats.containsKey(stage)) {
                    appStats.get(stage).put(reason, count);
                } else {
                    HashMap<String, Integer> reasonCount = new HashMap<>();
                    reasonCount.put(reason, count);
                    appStats.put(stage, reasonCount);
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("getAppStats error: "), TAG);
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return appStats;
    }

    /**
     * Builds event to count for one app and day; a repeated event name keeps the last row read. On
     * error, the partial map is returned.
     */
    private HashMap<String, Integer> getEventStatsOf(SQLiteDatabase db, Cursor cursor, int date, String appId) {
        HashMap<String, Integer> eventStats = new HashMap<>();
        try {
            String[] colums = new String[]{"event", "count"};
            String selection = "app_id = ? AND date = ?";
            String[] args = new String[]{appId, String.valueOf(date)};
            cursor = db.query("event_stats", colums, selection, args, null, null, null);
            while (cursor.moveToNext()) {
                String event = cursor.getString(cursor.getColumnIndexOrThrow("event"));
                int count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                eventStats.put(event, count);
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("getEventStats error: "), TAG);
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return eventStats;
    }

    /**
     * Removes one (date, appId) key from both tables under the lock.
     */
    public void deleteOTMonitorInfo(int date, String appId) {
        try {
            synchronized (dbHelper) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                db.delete("app_stats", "date = ? AND app_id = ?", new String[]{String.valueOf(date), appId});
                db.delete("event_stats", "date = ? AND app_id = ?", new String[]{String.valueOf(date), appId});
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("deleteOTMonitorInfo error: "), TAG);
        }
    }

    /**
     * Returns the first matching row's count, or 0 when no row matches or the query fails.
     */
    private int getAppStatsRecordCount(SQLiteDatabase db, String appId, int date, String stage, String reason) {
        Cursor cursor = null;
        int count = 0;
        try {
            String[] columns = new String[]{"count"};
            String selection = "app_id = ? AND date = ? AND stage = ? AND reason = ?";
            String[] selectionArgs = new String[]{appId, String.valueOf(date), stage, reason};
            cursor = db.query("app_stats", columns, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            Logger.error(TAG, "getAppStatsRecordCount error: " + e.getMessage());
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return count;
    }

    private int getEventStatsRecordCount(SQLiteDatabase db, String appId, int date, String event) {
        Cursor cursor = null;
        int count = 0;
        try {
            String[] columns = new String[]{"count"};
            String selection = "app_id = ? AND date = ? AND event = ?";
            String[] selectionArgs = new String[]{appId, String.valueOf(date), event};
            cursor = db.query("event_stats", columns, selection, selectionArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
            }
        } catch (Exception e) {
            Logger.error(TAG, "getEventStatsRecordCount error: " + e.getMessage());
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return count;
    }

    /**
     * app_stats is tried first; event_stats is consulted only when app_stats has no row before
     * today, so an app_stats date wins even when event_stats holds a later one.
     */
    private Pair<Integer, String> getLatestStatsKeyOf(SQLiteDatabase db, Cursor cursor) {
        Pair<Integer, String> result = getLatestAppStatsKeyOf(db, cursor);
        if (result == null) {
            result = getLatestEventStatsKeyOf(db, cursor);
        }
        return result;
    }

    /**
     * Returns the most recent row dated before today (DateUtil.getDate(0)) as (date, appId), or
     * null when there is none or on error. With LIMIT 1 the loop sees at most one row; when
     * several apps share that date, the query does not fix which one comes back.
     */
    private Pair<Integer, String> getLatestAppStatsKeyOf(SQLiteDatabase db, Cursor cursor) {
        Pair<Integer, String> result = null;
        try {
            String[] columns = new String[] {"app_id", "date"};
            String selection = "date < ? ";
            int dateOfToday = DateUtil.getDate(0);
            String[] selectionArgs = new String[] { String.valueOf(dateOfToday) };
            String groupBy = null;
            String having = null;
            String orderBy = "date DESC";
            String limit = "1";
            cursor = db.query("app_stats", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String appId = cursor.getString(cursor.getColumnIndexOrThrow("app_id"));
                    int date = cursor.getInt(cursor.getColumnIndexOrThrow("date"));
                    result = new Pair<>(date, appId);
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("getKeyFromAppStats error: "), TAG);
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * Runs the same query as getLatestAppStatsKeyOf, on event_stats.
     */
    private Pair<Integer, String> getLatestEventStatsKeyOf(SQLiteDatabase db, Cursor cursor) {
        Pair<Integer, String> result = null;
        try {
            String[] columns = new String[] {"app_id", "date"};
            String selection = "date < ? ";
            int dateOfToday = DateUtil.getDate(0);
            String[] selectionArgs = new String[] { String.valueOf(dateOfToday) };
            String groupBy = null;
            String having = null;
            String orderBy = "date DESC";
            String limit = "1";
            cursor = db.query("event_stats", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String appId = cursor.getString(cursor.getColumnIndexOrThrow("app_id"));
                    int date = cursor.getInt(cursor.getColumnIndexOrThrow("date"));
                    result = new Pair<>(date, appId);
                }
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("getKeyFromEventStats error: "), TAG);
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return result;
    }

    /**
     * 在后台线程获取今天之前最近一天的统计信息，最多等待10秒
     */
    public RequestFailedInfo getRequestFailedInfo() {
        FutureTask<RequestFailedInfo> futureTask = new FutureTask<>(new Callable<RequestFailedInfo>() {
            @Override
            public RequestFailedInfo call() {
                RequestFailedInfo result = null;
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                Cursor cursor = null;
                Pair<Integer, String> latestStatsKey = getLatestStatsKeyOf(db, cursor);
                if (latestStatsKey != null) {
                    int date = latestStatsKey.first;
                    String appId = latestStatsKey.second;
                    HashMap<String, HashMap<String, Integer>> appStats = getAppStatsOf(db, cursor, date, appId);
                    HashMap<String, Integer> eventStats = getEventStatsOf(db, cursor, date, appId);
                    // Both maps empty, for example after a read error, means nothing to report.
                    // The key's rows are then deleted so later calls do not select it again.
                    if (appStats.isEmpty() && eventStats.isEmpty()) {
                        deleteOTMonitorInfo(date, appId);
                    } else {
                        // Attaches this app's package name and the stage map; event counts are set
                        // separately.
                        result = new RequestFailedInfo(appId, AppContext.getPackageName(), date, appStats);
                        result.setEventStats(eventStats);
                    }
                }
                return result;
            }
        });

        try {
            TaskExecutor.execute(futureTask);
            // A timeout or execution error is logged and yields null, the same as no data. get
            // with a timeout does not cancel the task, so it may still finish in the background.
            RequestFailedInfo result = futureTask.get(10, TimeUnit.SECONDS);
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("getRequestFailedInfo futureTask error: "), TAG);
        }
        return null;
    }
}
