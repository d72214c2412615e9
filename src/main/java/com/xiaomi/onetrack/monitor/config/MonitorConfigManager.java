/*
 * Decides, per appId, whether to record app-level report stats and failed or dropped events.
 * setMonitorConfig or loadLocalMonitorConfig stores the privacy policy and a remote-config flag. A
 * JSON config, fetched or stored, then goes through updateCachedMonitorConfig, which turns it into
 * two boolean switches. shouldRecordStats and shouldRecordEventFailed read those switches plus the
 * policy; the latter also needs a daily ticket in LocalStorage that updateReportOTFailedTicket
 * draws down. Remote fetches go through a content provider query and are limited by a per-day
 * counter and a 30-minute freshness check.
 */
package com.xiaomi.onetrack.monitor.config;

import common.StringUtils;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.config.Poolable;
import com.xiaomi.onetrack.crypto.SignUtil;
import com.xiaomi.onetrack.util.DateUtil;
import com.xiaomi.onetrack.util.EventUtil;
import com.xiaomi.onetrack.util.IoUtil;
import com.xiaomi.onetrack.util.LocalStorage;
import com.xiaomi.onetrack.util.Logger;
import com.xiaomi.onetrack.util.PrivacyPolicy;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 监控功能开关的配置管理类。
 * <p>
 * 此类使用方法包括：
 * <ul>
 * <li>记录应用事件上报统计时，检查开关状态</li>
 * <li>记录事件上报失败或者丢弃时，检查开关状态</li>
 * </ul>
 */
public class MonitorConfigManager {
    private static final String TAG = "OTMonitorConfigManager";

    // 获取远程配置接口相关信息
    private static final String MONITOR_CONFIG_URI = "content://com.miui.analytics.OneTrackProvider/monitorConfig";
    /**
     * Prefix of the signed string: the sign parameter covers this segment, then the package name,
     * then appId.
     */
    private static final String CONFIG_PATH_SEGMENT = "monitorConfig";
    //url params
    private static final String PARAM_APP_ID = "appId";
    private static final String PARAM_PKG = "pkg";
    private static final String PARAM_SIGN = "sign";
    //response配置项
    private static final String KEY_DEADLINE = "dl";
    private static final String KEY_MONITOR = "monitor";
    private static final String KEY_FAILED = "failed";

    /**
     * Added to a fetched config, in epoch milliseconds, before it is saved;
     * shouldGetRemoteMonitorConfig compares it with the current time.
     */
    private static final String KEY_LAST_UPDATE_TIME = "last_update_time";

    // App每日上报失败日志的上限
    private static final int MAX_DAILY_REPORTS = 1000;
    // 拉取次数记录格式：当天 * COUNT_SCALE + 次数
    private static final int COUNT_SCALE = 100;

    // 每日拉取远程配置的次数上限
    private static final int MAX_EVENT_REPORTS = 10;

    private static MonitorConfigManager instance;

    /**
     * 记录App的监控开关策略配置，key为appId
     */
    private HashMap<String, Boolean> remoteConfigEnabled = new HashMap<>();
    /**
     * 记录App的隐私协议配置，key为appId
     */
    private HashMap<String, PrivacyPolicy> permissions = new HashMap<>();
    /**
     * 记录App的上报统计策略配置，key为appId
     */
    private HashMap<String, Boolean> appStatsEnabled = new HashMap<>();
    /**
     * 记录App的日志丢弃或失败上报策略配置，key为appId
     */
    private HashMap<String, Boolean> eventFailedEnabled = new HashMap<>();

    /**
     * The outer null test skips the lock once the instance exists; the second test inside the lock
     * keeps two racing threads from each creating a manager.
     */
    public static MonitorConfigManager getInstance() {
        if (instance == null) {
            synchronized (MonitorConfigManager.class) {
                if (instance == null) {
                    instance = new MonitorConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The flag and policy are stored first because checkUpdateMonitorConfig unboxes
     * remoteConfigEnabled for this appId.
     */
    public void setMonitorConfig(String appId, PrivacyPolicy policy, boolean enableMonitorConfig) {
        remoteConfigEnabled.put(appId, enableMonitorConfig);
        permissions.put(appId, policy);
        checkUpdateMonitorConfig(appId);
    }

    /**
     * Returns the first column of the first row, or null when the cursor is null or empty or the
     * query throws; the cursor is closed in every case. Being synchronized, fetches for different
     * appIds run one at a time.
     */
    private synchronized String getRemoteMonitorConfig(String appId) {
        Cursor cursor = null;
        try {
            Uri.Builder builder = Uri.parse(MONITOR_CONFIG_URI).buildUpon();
            builder.appendQueryParameter(PARAM_APP_ID, appId);
            builder.appendQueryParameter(PARAM_PKG, AppContext.getPackageName());
            builder.appendQueryParameter(PARAM_SIGN, SignUtil.sign(CONFIG_PATH_SEGMENT + AppContext.getPackageName() + appId));
            cursor = AppContext.getContext().getContentResolver().query(builder.build(), null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Logger.error(TAG, "getRemoteMonitorConfig error", e);
        } finally {
            IoUtil.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * The record is day * COUNT_SCALE + fetches. Example: on day D, D*100+3 becomes D*100+4; if
     * the stored day is not today, the record restarts at today*100, a count of zero.
     */
    private void incrementDailyReportCount(String appId) {
        long reportCountRecord = LocalStorage.getMonitorConfigRequestCount(appId);
        if (DateUtil.getCurrentDay() == reportCountRecord / COUNT_SCALE) {
            LocalStorage.setMonitorConfigRequestCount(appId, reportCountRecord + 1);
        } else {
            LocalStorage.setMonitorConfigRequestCount(appId, DateUtil.getCurrentDay() * COUNT_SCALE);
        }
    }

    /**
     * The fetch count is the record modulo 100. Example: on day D, D*100+10 gives n = 10, which
     * still passes n <= MAX_EVENT_REPORTS, while D*100+11 fails. A record from another day is
     * reset to today with count zero and the fetch is allowed.
     */
    private boolean isFetchQuotaAvailable(String appId) {
        long reportCountRecord = LocalStorage.getMonitorConfigRequestCount(appId);
        long n = reportCountRecord % COUNT_SCALE;
        if (DateUtil.getCurrentDay() == reportCountRecord / COUNT_SCALE) {
            return n <= MAX_EVENT_REPORTS;
        } else {
            LocalStorage.setMonitorConfigRequestCount(appId, DateUtil.getCurrentDay() * COUNT_SCALE);
            return true;
        }
    }

    /**
     * The ticket JSON holds reportTime (day), total (records left today) and events (records left
     * per event). A missing or stale ticket is replaced by a full one and counts as available. An
     * event not yet in events falls back to MAX_DAILY_REPORTS / MAX_EVENT_REPORTS = 100, so it
     * passes while total > 0, and a stored 0 blocks it. Any parse error yields false.
     */
    private boolean hasFailedTicket(String appId, String event) {
        String ticketStr = LocalStorage.getReportFailedTicket(appId);
        if (TextUtils.isEmpty(ticketStr)) {
            setDefaultReportOTFailedTicket(appId);
            return true;
        }
        try {
            JSONObject ticket = new JSONObject(ticketStr);
            long reportDayRecord = ticket.optLong("reportTime");
            if (DateUtil.getCurrentDay() != reportDayRecord) {
                setDefaultReportOTFailedTicket(appId);
                return true;
            }
            int total = ticket.optInt("total");
            if (total > 0) {
                JSONObject events = ticket.optJSONObject("events");
                int eventNum = events.optInt(event, MAX_DAILY_REPORTS / MAX_EVENT_REPORTS);
                return eventNum > 0;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.error(TAG, "hasReportOTFailedTicket error: ", e);
        }
        return false;
    }

    /**
     * Checks run in order: quality events are rejected, then the policy must permit ot_failed, the
     * failed switch must be true and a ticket must be available. An appId with no stored policy is
     * rejected. This call also creates today's ticket when none exists, which
     * updateReportOTFailedTicket needs before it counts anything.
     */
    public boolean shouldRecordEventFailed(String appId, String event) {
        if (EventUtil.isQualityEvent(event)) {
            Logger.debug(TAG, "shouldRecordEventFailed, not record ot_quality event");
            return false;
        }
        if (permissions.get(appId) == null || !permissions.get(appId).isPermitted("ot_failed")) {
            Logger.debug(TAG, "shouldRecordEventFailed, privacy not permitted");
            return false;
        } else {
            if (eventFailedEnabled.get(appId) != null && eventFailedEnabled.get(appId)) {
                if (!hasFailedTicket(appId, event)) {
                    Logger.debug(TAG, "shouldRecordEventFailed, no ticket");
                    return false;
                }
                return true;
            }
            Logger.debug(TAG, "shouldRecordEventFailed, quality config not permitted");
            return false;
        }
    }

    /**
     * Does nothing without a ticket or with one from another day, so hasFailedTicket must have
     * created today's ticket first. Both counters are floored at zero.
     */
    public void updateReportOTFailedTicket(String appId, String event) {
        try {
            String ticketStr = LocalStorage.getReportFailedTicket(appId);
            if (TextUtils.isEmpty(ticketStr)) {
                return;
            }
            JSONObject ticket = new JSONObject(ticketStr);
            long reportDayRecord = ticket.optLong("reportTime");
            if (DateUtil.getCurrentDay() != reportDayRecord) {
                return;
            }
            int total = ticket.optInt("total");
            if (total > 0) {
                ticket.put("total", total - 1);
            } else {
                ticket.put("total", 0);
            }
            JSONObject events = ticket.optJSONObject("events");
            int eventNum = events.optInt(event, -1);
            // An unlisted event starts at 99, the default 100 minus this record. Example: the
            // first failure of event e today turns total 1000 into 999 and sets e to 99; after 100
            // records, e is 0 and hasFailedTicket refuses e.
            if (eventNum == -1) {
                events = ticket.getJSONObject("events");
                events.put(event, 99);
            } else {
                eventNum = (eventNum > 0) ? eventNum - 1 : 0;
                events = ticket.getJSONObject("events");
                events.put(event, eventNum);
            }

            LocalStorage.setReportFailedTicket(appId, ticket.toString());
        } catch (Exception e) {
            Logger.error(TAG, "updateReportOTFailedTicket error: ", e);
        }
    }

    /**
     * Sets the switches from what is already stored, with no provider query: the saved remote
     * config when the flag is true, otherwise Poolable's config. A missing or empty config leaves
     * the switches unchanged.
     */
    public void loadLocalMonitorConfig(String appId, PrivacyPolicy policy, boolean enableMonitorConfig) {
        remoteConfigEnabled.put(appId, enableMonitorConfig);
        permissions.put(appId, policy);

        JSONObject config = null;
        try {
            if (remoteConfigEnabled.get(appId)) {
                String configStr = LocalStorage.getMonitorConfig(appId);
                if (!TextUtils.isEmpty(configStr)) {
                    config = new JSONObject(configStr);
                }
            } else {
                config = Poolable.getInstance().getMonitorConfig(appId);
            }
            if (config != null && config.length() > 0) {
                updateCachedMonitorConfig(appId, config);
            }
        } catch (Exception e) {
            Logger.error(TAG, "loadLocalMonitorConfig error: " + e);
        }
    }

    /**
     * remoteConfigEnabled must hold this appId, or unboxing null throws and is only logged. With
     * the flag on, a fetch is made only when quota and freshness allow. A fetched string that is
     * non-empty and differs from the cached one is stamped and saved. The daily count rises after
     * every attempt, even one returning null, so a failing provider still uses up quota.
     */
    public void checkUpdateMonitorConfig(String appId) {
        JSONObject config = null;
        try {
            if (remoteConfigEnabled.get(appId)) {
                String configStr = LocalStorage.getMonitorConfig(appId);
                if (!TextUtils.isEmpty(configStr)) {
                    config = new JSONObject(configStr);
                }
                // 每日拉取次数未超限，且距上次更新已超过30分钟时才拉取远程配置
                if (isFetchQuotaAvailable(appId) && shouldGetRemoteMonitorConfig(config)) {
                    String prevRemoteConfigStr = configStr;
                    configStr = getRemoteMonitorConfig(appId);
                    Logger.debug(TAG, "checkUpdateMonitorConfig, remoteConfig: " + configStr + ", cachedConfig: " + prevRemoteConfigStr);
                    if(!TextUtils.isEmpty(configStr) && !configStr.equals(prevRemoteConfigStr)) {
                        config = new JSONObject(configStr);
                        config.put(KEY_LAST_UPDATE_TIME, System.currentTimeMillis());
                        LocalStorage.setMonitorConfig(appId, config.toString());
                    }
                    incrementDailyReportCount(appId);
                }
            } else {
                config = Poolable.getInstance().getMonitorConfig(appId);
            }
            if (config != null && config.length() > 0) {
                updateCachedMonitorConfig(appId, config);
            }
        } catch (Exception e) {
            Logger.error(TAG, "checkUpdateMonitorConfig error: " + e);
        }
    }

    /**
     * Fetches when there is no cached config, or it has no readable last_update_time (getLong
     * throws and is logged), or 30 * 60 * 1000 = 1,800,000 ms have passed. Example: a stamp from
     * 10 minutes ago gives false.
     */
    private boolean shouldGetRemoteMonitorConfig(JSONObject config) {
        if (config == null || config.length() == 0) {
            return true;
        }
        try {
            long lastUpdateTime = config.getLong(KEY_LAST_UPDATE_TIME);
            if (System.currentTimeMillis() - lastUpdateTime < 30 * 60 * 1000L) {
                return false;
            }
        } catch (Exception e) {
            Logger.error(TAG, "shouldGetRemoteMonitorConfig error: " + e);
        }
        return true;
    }

    /**
     * monitor == 1 enables stats and failed == 1 enables failure records; any other or missing
     * value disables them. When parseTime gives anything but -1, both switches also need the
     * deadline to be at or after now, so a past deadline turns both off. Turning failures off
     * deletes the ticket, so a later re-enable starts with a full one.
     */
    public void updateCachedMonitorConfig(String appId, JSONObject config) {
        try {
            long deadline = DateUtil.parseTime(config.optString(KEY_DEADLINE));
            boolean shouldRecordAppStats, shouldRecordEventFailed;
            if (deadline == -1) {
                shouldRecordAppStats = config.optInt(KEY_MONITOR, 0) == 1;
                shouldRecordEventFailed = config.optInt(KEY_FAILED, 0) == 1;
            } else {
                shouldRecordAppStats = deadline >= System.currentTimeMillis() && config.optInt(KEY_MONITOR, 0) == 1;
                shouldRecordEventFailed = deadline >= System.currentTimeMillis() && config.optInt(KEY_FAILED, 0) == 1;
            }
            appStatsEnabled.put(appId, shouldRecordAppStats);
            eventFailedEnabled.put(appId, shouldRecordEventFailed);
            Logger.debug(TAG, "updateCachedMonitorConfig, shouldRecordAppStats: " + shouldRecordAppStats
                    + ", shouldRecordEventFailed: " + shouldRecordEventFailed);
            if (!shouldRecordEventFailed) {
                LocalStorage.removeReportFailedTicket(appId);
            }
        } catch (Exception e) {
            StringUtils.logError(e, new StringBuilder("checkUpdateMonitorConfig error"), TAG);
        }
    }

    /**
     * Uses the same gate order as shouldRecordEventFailed, but with the ot_monitor permission and
     * the stats switch and no ticket; a missing switch counts as false.
     */
    public boolean shouldRecordStats(String appId, String event) {
        if (EventUtil.isQualityEvent(event)) {
            Logger.debug(TAG, "shouldRecordStats, not record ot_quality event");
            return false;
        }
        if (permissions.get(appId) == null || !permissions.get(appId).isPermitted("ot_monitor")) {
            Logger.debug(TAG, "shouldRecordStats, privacy not permitted");
            return false;
        } else {
            return appStatsEnabled.get(appId) != null && appStatsEnabled.get(appId);
        }
    }

    /**
     * Writes a full ticket for today: total MAX_DAILY_REPORTS and no per-event entries, so every
     * event starts at the default of 100.
     */
    private void setDefaultReportOTFailedTicket(String appId) {
        try {
            JSONObject ticket = new JSONObject();
            ticket.put("reportTime", DateUtil.getCurrentDay());
            ticket.put("total", MAX_DAILY_REPORTS);
            ticket.put("events", new JSONObject());
            LocalStorage.setReportFailedTicket(appId, ticket.toString());
        } catch (Exception e) {
            Logger.error(TAG, "setDefaultReportOTFailedTicket error: ", e);
        }
    }
}
