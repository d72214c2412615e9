// Stand-in for the OneTrack analytics SDK's EventUtil.
package com.xiaomi.onetrack.util;

public class EventUtil {
    /** The SDK's own quality events, which the monitor does not count. */
    public static boolean isQualityEvent(String event) {
        return event != null && event.startsWith("ot_quality");
    }
}
