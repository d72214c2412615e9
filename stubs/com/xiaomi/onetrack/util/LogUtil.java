// Stand-in for the OneTrack analytics SDK's LogUtil: writes to logcat.
package com.xiaomi.onetrack.util;

import android.util.Log;

public class LogUtil {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
