/*
 * Fills a BitmapLruCache of size 10 with 4-byte resources and checks which entry it evicts and
 * passes to its cache callback.
 */
package app.image.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BitmapLruCacheTest {
    @Test
    public void entriesAreSizedByTheirResourceAndTheLeastRecentlyUsedIsHandedBack() {
        BitmapLruCache cache = new BitmapLruCache(10);
        List<Resource> removed = new ArrayList<>();
        // Each evicted resource is handed to this callback, which collects it in removed.
        cache.cache = removed::add;
        BytesResource a = new BytesResource(new byte[4]);
        BytesResource b = new BytesResource(new byte[4]);
        BytesResource c = new BytesResource(new byte[4]);
        cache.put(new ObjectKey("a"), a);
        cache.put(new ObjectKey("b"), b);
        // Reading a makes b the least recently used, so putting c (4 + 4 + 4 = 12 > 10) evicts b
        // and leaves a and c, 8 in all.
        cache.get(new ObjectKey("a"));
        cache.put(new ObjectKey("c"), c);

        assertEquals(List.of(b), removed);
        assertEquals(8, cache.getCurrentSize());
        assertSame(a, cache.get(new ObjectKey("a")));
        assertNull(cache.get(new ObjectKey("b")));

        // A resource as large as the whole cache is handed back at once and never stored.
        BytesResource big = new BytesResource(new byte[10]);
        cache.put(new ObjectKey("big"), big);
        assertEquals(List.of(b, big), removed);
        // Still 8: the oversized put evicted neither a nor c.
        assertEquals(8, cache.getCurrentSize());
    }
}
