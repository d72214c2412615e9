/*
 * An LRU cache of Glide resources keyed by cache keys, where each entry weighs its resource's
 * reported size and each evicted non-null resource goes to the attached removal listener.
 */
package app.image.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;
import com.bumptech.glide.util.LruCache;

/**
 * LRU cache whose entries are sized by the resource itself; evicted
 * resources are handed back to the attached processor.
 */
public final class BitmapLruCache extends LruCache {
    /**
     * Receives evicted resources; while it is null, evictions are dropped without notice.
     */
    public ResourceRemovedListener cache;

    /**
     * A null value weighs 1, so even an empty entry counts toward the size limit.
     */
    @Override
    public final int getSize(Object obj) {
        Resource bitmapCacheObject = (Resource) obj;
        if (bitmapCacheObject == null) {
            return 1;
        }
        return bitmapCacheObject.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object bitmapCacheObject) {
        Key key = (Key) obj;
        Resource cacheObject = (Resource) bitmapCacheObject;
        ResourceRemovedListener ref = this.cache;
        if (ref != null && cacheObject != null) {
            ref.onResourceRemoved(cacheObject);
        }
    }

    public BitmapLruCache(long i) {
        super(i);
    }
}
