package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayDeque;

import org.junit.Test;

public class ReusablePoolTest {
    private int created;
    private int reused;

    private ReusablePool pool(Object resource) {
        return new ReusablePool(resource) {
            @Override
            public void teardown() {
            }

            @Override
            public boolean isFull() {
                return false;
            }

            @Override
            public Object createResource(Context context) {
                created++;
                return new Object();
            }

            @Override
            public void onReused(Object o, Context context) {
                reused++;
            }
        };
    }

    @Test
    public void theHeldResourceIsReusedUntilItsReferenceIsCleared() {
        ReusablePool pool = pool(null);
        Object first = pool.obtain(null);
        assertSame(first, pool.obtain(null));
        assertEquals(1, created);
        assertEquals(1, reused);

        ((java.lang.ref.SoftReference) pool.resource).clear();
        assertNotSame(first, pool.obtain(null));
        assertEquals(2, created);
        assertEquals(1, reused);
    }

    @Test
    public void releasedKeysAreKeptUpToTwenty() {
        ReusablePool pool = new ReusablePool(0) {
            @Override
            public void teardown() {
            }

            @Override
            public boolean isFull() {
                return false;
            }

            @Override
            public Object createResource(Context context) {
                return null;
            }
        };
        Poolable first = new Poolable() { };
        pool.release(first);
        for (int i = 0; i < 24; i++) {
            pool.release(new Poolable() { });
        }
        ArrayDeque queue = (ArrayDeque) pool.resource;
        assertEquals(20, queue.size());
        assertSame(first, queue.peek());
    }
}
