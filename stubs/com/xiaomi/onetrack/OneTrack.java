// Stand-in for the OneTrack analytics SDK (com.xiaomi.onetrack.OneTrack): records to logcat.
package com.xiaomi.onetrack;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class OneTrack {
    private static final String TAG = "OneTrack";

    public static void setDebugMode(boolean enabled) {
        Log.d(TAG, "setDebugMode: " + enabled);
    }

    public static void setTestMode(boolean enabled) {
        Log.d(TAG, "setTestMode: " + enabled);
    }

    public static void setAccessNetworkEnable(Context context, boolean enabled) {
        Log.d(TAG, "setAccessNetworkEnable: " + enabled);
    }

    public void track(String event, Map<String, Object> params) {
        Log.i(TAG, "track " + event + " " + params);
    }
}
