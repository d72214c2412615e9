// Stand-in for com.xiaomi.verificationsdk.VerificationManager: the verification flow of one
// activity. c() is its context, d(code, message) reports a failure to its listener, g is the main
// handler its results are posted to, x the SDK's worker pool, h whether a check is running.
package com.xiaomi.verificationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VerificationManager {
    public static final ExecutorService x = Executors.newCachedThreadPool();
    public final Handler g = new Handler(Looper.getMainLooper());
    public boolean h;
    private final WeakReference<Context> context;
    public Listener listener;

    public VerificationManager(Context context) {
        this.context = new WeakReference<>(context);
    }

    public Context c() {
        return context.get();
    }

    public void d(int code, String message) {
        Log.w("VerificationManager", "verify error " + code + ": " + message);
        if (listener != null) {
            listener.onVerifyFail(code, message);
        }
    }

    /** Told of the end of a verification. */
    public interface Listener {
        void onVerifyFail(int code, String message);
    }
}
