// Stand-in for the OneTrack analytics SDK's DateUtil: days and dates in the device's time zone.
package com.xiaomi.onetrack.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /** The date {@code daysAgo} days before today as yyyyMMdd, e.g. 20240131. */
    public static int getDate(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Today as a count of days since 1970-01-01. */
    public static long getCurrentDay() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / (24 * 60 * 60 * 1000L);
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or -1 when the text is empty or not such a time. */
    public static long parseTime(String time) {
        if (time == null || time.isEmpty()) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
