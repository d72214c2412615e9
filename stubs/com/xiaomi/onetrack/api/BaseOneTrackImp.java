// Stand-in for the OneTrack analytics SDK's tracker implementation (com.xiaomi.onetrack.api.BaseOneTrackImp): the members its task classes call.
package com.xiaomi.onetrack.api;

import android.util.Log;

import com.xiaomi.onetrack.Configuration;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseOneTrackImp {
    final Configuration config;
    final String environment;
    private final EventSender eventSender = new EventSender();

    public BaseOneTrackImp(Configuration config, String environment) {
        this.config = config;
        this.environment = environment;
    }

    /** Tracking is never switched off in this stand-in. */
    boolean isTrackingDisabled() {
        return false;
    }

    EventSender getEventSender() {
        return eventSender;
    }

    static JSONObject buildProperties(BaseOneTrackImp imp, Map map) throws JSONException {
        JSONObject properties = new JSONObject();
        if (map != null) {
            for (Object key : map.keySet()) {
                properties.put(String.valueOf(key), map.get(key));
            }
        }
        return properties;
    }

    static void reportFailure(EventSender sender, Configuration config, String environment, String event, String stage, String reason) {
        Log.w("BaseOneTrackImp", "failure " + config.getAppId() + " " + environment + " " + event + " " + stage + " " + reason);
    }
}
