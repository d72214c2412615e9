/*
 * Connects to a bound service and hands the binder to whichever object `target` holds, with `type`
 * choosing between two unrelated clients. With type 0 it wraps the binder as a `k2.c_2`, stores it
 * on the `com.market.sdk.c_2` client and starts an `UnbindTask` on the client's executor. With any
 * other type it stores a `w3` wrapper on the static `h_2.k` and replays queued requests when
 * connected. On disconnect it passes every queued request to `h_2.k.j` and drops the queues.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

import w3.f_2;
import w3.h_2;

public final class AppServiceConnection implements ServiceConnection {
    /**
     * Type 0 means `target` is a `com.market.sdk.c_2`; every other value means `target` is an
     * `h_2`, and a mismatch fails with ClassCastException at the casts below.
     */
    public final int type;
    public final Object target;

    public AppServiceConnection(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        int index = 0;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                com.market.sdk.c_2 client = (com.market.sdk.c_2) obj;
                client.getClass();
                int stubValue = k2.b_2.a;
                k2.c_2 downloadManager = null;
                // A null binder leaves `downloadManager` null, so `client.i` is cleared. If the
                // binder is local, `queryLocalInterface` returns the stub itself and it is used
                // directly. Otherwise a `k2.a_2` proxy holding the raw binder is built.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.xiaomi.market.IAppDownloadManager");
                    if (localInterface != null && (localInterface instanceof k2.c_2)) {
                        downloadManager = (k2.c_2) localInterface;
                    } else {
                        k2.a_2 proxy = new k2.a_2();
                        proxy.a = binder;
                        downloadManager = proxy;
                    }
                }
                client.i = downloadManager;
                // Service callbacks arrive on the main thread, so the follow-up work runs on the
                // client's executor `h` instead.
                new UnbindTask(this).executeOnExecutor(client.h, new Void[0]);
                return;
            default:
                Log.d("MFloatingSwitcher", "onServiceConnected");
                // Everything in this branch depends on the static `h_2.k`; when it is null the
                // connection is logged and otherwise ignored.
                h_2 taskRequestManager = h_2.k;
                if (taskRequestManager != null) {
                    int floatingStubValue = w3.b_2.a;
                    // A null binder clears `d`, so no stale wrapper survives a reconnect with no
                    // binder.
                    if (binder != null) {
                        IInterface floatingInterface = binder.queryLocalInterface("miuix.appcompat.app.floatingactivity.multiapp.IFloatingService");
                        taskRequestManager.d = (floatingInterface == null || !(floatingInterface instanceof w3.c_2)) ? new w3.a_2(binder) : (w3.c_2) binder;
                    } else {
                        taskRequestManager.d = null;
                    }
                    taskRequestManager.i = true;
                    // Replays every queued `f_2` in every bucket of the target's SparseArray.
                    // Entries whose `e` flag is false get `owner.f` and then `owner.b` with their
                    // `h` and `i` values, while entries with `e` set are skipped. The replay reads
                    // the target, which need not be the same object as `h_2.k`.
                    while (true) {
                        h_2 owner = (h_2) obj;
                        if (index < owner.b.size()) {
                            ArrayList arrayList = (ArrayList) owner.b.valueAt(index);
                            for (int position = 0; position < arrayList.size(); position++) {
                                f_2 taskRequest = (f_2) arrayList.get(position);
                                if (!taskRequest.e) {
                                    owner.f(taskRequest);
                                    owner.b(taskRequest.h, taskRequest.i);
                                }
                            }
                            index++;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0:
                ((com.market.sdk.c_2) this.target).getClass();
                return;
            default:
                Log.d("MFloatingSwitcher", "onServiceDisconnected");
                h_2 taskRequestManager = h_2.k;
                if (taskRequestManager != null) {
                    // Each queued request in every bucket is passed to `j` on the static instance
                    // with its `h` and `i`. This must happen before `b` is cleared, since
                    // afterwards there would be nothing left to pass.
                    int index = 0;
                    while (true) {
                        h_2 switcher = taskRequestManager;
                        if (index >= switcher.b.size()) {
                            break;
                        }
                        ArrayList arrayList = (ArrayList) switcher.b.valueAt(index);
                        for (int position = 0; position < arrayList.size(); position++) {
                            f_2 taskRequest = (f_2) arrayList.get(position);
                            taskRequestManager.j(taskRequest.h, taskRequest.i);
                        }
                        index++;
                    }
                    h_2 owner = (h_2) this.target;
                    // After the requests are handed off, the target's queues and its `h` reference
                    // are dropped and the static `h_2.k` is released.
                    owner.b.clear();
                    owner.h = null;
                    if (owner.b.size() == 0) {
                        h_2.k = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
