// Stand-in for the OneTrack analytics SDK's RequestFailedInfo: one app's monitor stats of one day.
package com.xiaomi.onetrack.monitor.model;

import java.util.HashMap;

public class RequestFailedInfo {
    public final String appId;
    public final String packageName;
    public final int date;
    public final HashMap<String, HashMap<String, Integer>> appStats;
    public HashMap<String, Integer> eventStats;

    public RequestFailedInfo(String appId, String packageName, int date, HashMap<String, HashMap<String, Integer>> appStats) {
        this.appId = appId;
        this.packageName = packageName;
        this.date = date;
        this.appStats = appStats;
    }

    public void setEventStats(HashMap<String, Integer> eventStats) {
        this.eventStats = eventStats;
    }
}
