/*
 * Tracks an array of soft references for one key class, keeping a logical capacity (size) apart
 * from the array's length and a fill count. resize adds a signed delta to that capacity. When the
 * capacity would reach zero or below, the cache removes its own entry from the shared
 * Caches.classMap instead of shrinking.
 */
package app.window;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;

public final class SoftArrayCache {
    public volatile int count;

    public volatile SoftReference[] refs;

    public volatile int size;
    public final Class keyClass;

    public SoftArrayCache(int i, @NonNull Class keyClass) {
        this.keyClass = keyClass;
        size = i;
        refs = new SoftReference[i];
        count = 0;
    }

    public final synchronized void resize(int size) {
        // The cache's own lock is taken first and the map's lock second, so other code that takes
        // both should use the same order.
        int res = this.size + size;
        if (res <= 0) {
            // No capacity left: drop this cache from the shared map
            synchronized (Caches.classMap) {
                Caches.classMap.remove(keyClass);
            }
        } else {
            this.size = res;
            SoftReference[] units = refs;
            int i = count;
            // The array only grows. For example, capacity 4 plus a delta of 3 gives 7, which
            // exceeds length 4, so the first count entries are copied into a 7-slot array. A
            // negative delta leaves the array untouched.
            if (res > units.length) {
                SoftReference[] b = new SoftReference[res];
                System.arraycopy(units, 0, b, 0, i);
                refs = b;
            }
        }
    }
}
