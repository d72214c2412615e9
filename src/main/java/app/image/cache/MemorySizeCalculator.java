package app.image.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Holds the context, activity manager and display metrics used for sizing.
 * The multiplier is dropped to zero on low-RAM devices.
 */
public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final TaggedWrapper metricsHolder;
    public float multiplier;

    public MemorySizeCalculator(Context context) {
        this.multiplier = 1;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        // Stores the display metrics in a tag-1 wrapper.
        this.metricsHolder = new TaggedWrapper(context.getResources().getDisplayMetrics(), 1);
        // A multiplier of zero on low-RAM devices scales any derived size down to nothing.
        if (activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }

    public final Context context;
}
