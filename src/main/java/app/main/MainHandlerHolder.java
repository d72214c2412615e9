/*
 * Holds a lock object, either the one passed in or a new one. The no-argument constructor also
 * builds a Handler on the main looper with HandlerCallback(this, 1).
 */
package app.main;

import callbacks.HandlerCallback;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
    public static MainHandlerHolder instance;
    public final Object lock;

    public MainHandlerHolder() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
    }

    public MainHandlerHolder(Object obj) {
        this.lock = obj;
    }
}
