// Stand-in for the OneTrack analytics SDK's app-config manager (named Poolable in this code): with no analytics system app here, no app has a monitor config.
package com.xiaomi.onetrack.config;

import org.json.JSONObject;

public class Poolable {
    private static final Poolable INSTANCE = new Poolable();

    public static Poolable getInstance() {
        return INSTANCE;
    }

    public JSONObject getMonitorConfig(String appId) {
        return null;
    }
}
