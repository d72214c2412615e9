/*
 * Shows that pools of one element type share a single soft cache, kept in a map by class, whose
 * size is the sum of their sizes.
 */
package app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import pool.PooledObject;

public class ObjectPoolTest {
    @Test
    public void poolsShareOneSoftCacheThatGrowsAndIsDroppedAtZero() {
        ObjectPool first = new ObjectPool(new WindowUtils(1), 3);
        ObjectPool second = new ObjectPool(new WindowUtils(1), 4);
        SoftArrayCache cache = first.cache;
        assertSame(cache, second.cache);
        assertSame(cache, Caches.classMap.get(PooledObject.class));
        // 3 + 4 gives 7, both for the count and for the array.
        assertEquals(7, cache.size);
        assertEquals(7, cache.refs.length);

        // Shrinking keeps the array; reaching zero removes the cache from the shared map.
        cache.resize(-4);
        // 7 − 4 leaves 3, with the array length unchanged.
        assertEquals(3, cache.size);
        assertEquals(7, cache.refs.length);
        cache.resize(-3);
        assertFalse(Caches.classMap.containsKey(PooledObject.class));
    }
}
