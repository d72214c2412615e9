package app.image.cache;

import encode.CacheKey;

import lru.LruCache;

import resource.ProcessorRef;
import resource.Resource;

/**
 * LRU cache whose entries are sized by the resource itself; evicted
 * resources are handed back to the attached processor.
 */
public final class BitmapLruCache extends LruCache {
    public ProcessorRef cache;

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
        CacheKey key = (CacheKey) obj;
        Resource cacheObject = (Resource) bitmapCacheObject;
        ProcessorRef ref = this.cache;
        if (ref != null && cacheObject != null) {
            ref.processor.release(cacheObject, true);
        }
    }

    /**
     * i is the capacity, in the units returned by getSize.
     */
    public BitmapLruCache(long i) {
        super(i);
    }
}
