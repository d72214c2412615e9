// Stand-in for the OneTrack analytics SDK's event builder: the exception event its task sends.
package com.xiaomi.onetrack.api;

import com.xiaomi.onetrack.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

class EventBuilder {
    static JSONObject buildExceptionEvent(String packageName, String versionName, String crashType, String processName,
            String detail, long timestamp, Configuration config, JSONObject properties, String environment, boolean custom)
            throws JSONException {
        JSONObject event = new JSONObject();
        event.put("app_id", config.getAppId());
        event.put("package", packageName);
        event.put("version", versionName);
        event.put("crash_type", crashType);
        event.put("process", processName);
        event.put("detail", detail);
        event.put("timestamp", timestamp);
        event.put("environment", environment);
        event.put("custom", custom);
        event.put("properties", properties);
        return event;
    }
}
