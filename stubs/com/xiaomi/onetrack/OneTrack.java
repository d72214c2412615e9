// Stand-in for the OneTrack analytics SDK's entry class (com.xiaomi.onetrack.OneTrack): logs each call to logcat and keeps the tracked events.
package com.xiaomi.onetrack;

import android.content.Context;
import android.util.Log;

import com.xiaomi.onetrack.app.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OneTrack {
    private static final String TAG = "OneTrack";

    public enum Mode {
        APP
    }

    public enum UserIdType {
        OTHER
    }

    /** One event given to {@link #track}, with a copy of its params. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> params;

        TrackedEvent(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Every event tracked by any instance, oldest first, so tests can read what was tracked. */
    public static final List<TrackedEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private final Configuration configuration;

    private OneTrack(Configuration configuration) {
        this.configuration = configuration;
    }

    public static OneTrack createInstance(Context context, Configuration configuration) {
        AppContext.init(context);
        Log.i(TAG, "createInstance appId=" + configuration.getAppId());
        return new OneTrack(configuration);
    }

    public static void setDebugMode(boolean debugMode) {
        Log.i(TAG, "setDebugMode " + debugMode);
    }

    public static void setTestMode(boolean testMode) {
        Log.i(TAG, "setTestMode " + testMode);
    }

    public static void setAccessNetworkEnable(Context context, boolean enable) {
        Log.i(TAG, "setAccessNetworkEnable " + enable);
    }

    public void track(String eventName, Map<String, Object> params) {
        Map<String, Object> copy = params == null ? new LinkedHashMap<>() : new LinkedHashMap<>(params);
        TRACKED.add(new TrackedEvent(eventName, copy));
        Log.i(TAG, "track " + configuration.getAppId() + " " + eventName + " " + copy);
    }

    public void login(String userId, UserIdType userIdType, Map<String, Object> properties) {
        Log.i(TAG, "login " + userIdType + " " + userId + " " + properties);
    }

    public void logout() {
        Log.i(TAG, "logout");
    }
}
