/*
 * Holds the shared OneTrack instance, which stays null until AnalyticsInitializer assigns it.
 */
package analytics;

import com.xiaomi.onetrack.OneTrack;

public abstract class AnalyticsHolder {
    public static OneTrack tracker;
}
