// Stand-in for the OneTrack analytics SDK's LocalStorage: the monitor's values in SharedPreferences.
package com.xiaomi.onetrack.util;

import android.content.SharedPreferences;

import com.xiaomi.onetrack.app.AppContext;

public class LocalStorage {
    private static final String PREFS = "onetrack_monitor";
    private static final String KEY_REQUEST_COUNT = "monitor_config_request_count_";
    private static final String KEY_FAILED_TICKET = "report_failed_ticket_";
    private static final String KEY_MONITOR_CONFIG = "monitor_config_";

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, 0);
    }

    public static long getMonitorConfigRequestCount(String appId) {
        return prefs().getLong(KEY_REQUEST_COUNT + appId, 0L);
    }

    public static void setMonitorConfigRequestCount(String appId, long count) {
        prefs().edit().putLong(KEY_REQUEST_COUNT + appId, count).apply();
    }

    public static String getReportFailedTicket(String appId) {
        return prefs().getString(KEY_FAILED_TICKET + appId, null);
    }

    public static void setReportFailedTicket(String appId, String ticket) {
        prefs().edit().putString(KEY_FAILED_TICKET + appId, ticket).apply();
    }

    public static void removeReportFailedTicket(String appId) {
        prefs().edit().remove(KEY_FAILED_TICKET + appId).apply();
    }

    public static String getMonitorConfig(String appId) {
        return prefs().getString(KEY_MONITOR_CONFIG + appId, null);
    }

    public static void setMonitorConfig(String appId, String config) {
        prefs().edit().putString(KEY_MONITOR_CONFIG + appId, config).apply();
    }
}
