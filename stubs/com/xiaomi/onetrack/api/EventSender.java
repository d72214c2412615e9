// Stand-in for the OneTrack analytics SDK's event sender: writes each event to logcat instead of uploading it.
package com.xiaomi.onetrack.api;

import android.util.Log;

import org.json.JSONObject;

class EventSender {
    void send(String eventName, JSONObject event) {
        Log.i("OneTrack", "send " + eventName + " " + event);
    }
}
