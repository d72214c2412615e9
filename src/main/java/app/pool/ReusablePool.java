/*
 * Abstract base class whose single untyped resource field is read as a different type by each
 * method. release reads it as a deque of Poolables, addListener as a Callback chain, obtain as a
 * SoftReference cache and createRequest as a BitmapHolder. Each method casts the field, so a
 * subclass must store the type its methods expect, or a ClassCastException follows.
 */
package app.pool;

import D0.BitmapHolder;
import D0.DrawableRequest;
import D0.Encodable;
import D0.DecodeOptions;
import D0.Request;

import T0.Pool;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;

import p2.Callback;

public abstract class ReusablePool implements Encodable {
    public Object resource;

    public ReusablePool(Object resource) {
        this.resource = resource;
    }

    /**
     * Mode 2 leaves resource null. Any other mode creates the deque that release caps at 20.
     */
    public ReusablePool(int mode) {
        switch (mode) {
            case 2:
                resource = null;
                return;
            default:
                {
                    // touching the field forces Pool's static initialization
                    char[] chars = Pool.CHARS;
                    resource = new ArrayDeque<>(20);
                    return;
                }
        }
    }

    public ReusablePool() {
    }

    public void onStart() {
    }

    /**
     * The first listener is stored directly. Later listeners are passed to the stored Callback, so
     * resource must be null or a Callback.
     */
    public void addListener(Callback listener){
        Callback existing = (Callback) resource;
        if (existing == null) {
            resource = listener;
        }else{
            existing.addListener(listener);
        }
    }

    public abstract void reset();

    public boolean isPersistent() {
        return false;
    }
    public abstract boolean isFull();

    public void onReused(Object o, Context context) {

    }

    /**
     * If the soft reference is absent or was cleared, a new object is made and wrapped. Otherwise
     * the cached object is reused after onReused.
     */
    public Object obtain(Context context) {
        synchronized (this) {
            SoftReference softReference = (SoftReference) resource;
            if (softReference != null) {
                Object obj = softReference.get();
                if (obj != null) {
                    onReused(obj, context);
                    return obj;
                }
            }
            Object createResource = createResource(context);
            resource = new SoftReference(createResource);
            return createResource;

        }
    }

    public abstract Object createResource(Context context);

    @Override
    public Request createRequest(DecodeOptions options) {
        // The options argument is ignored.
        return new DrawableRequest((BitmapHolder) resource, 2);
    }

    public long getTimeoutMillis() {
        return 0L;
    }

    /**
     * The offer is skipped once 20 items are held, so the 21st release is dropped.
     */
    public void release(Poolable poolable) {
        ArrayDeque arrayDeque = (ArrayDeque) resource;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolable);
        }
    }
}
