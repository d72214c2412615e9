/*
 * Runs, off the main thread, the work that follows a service connection for a `com.market.sdk.c_2`
 * client. It calls the client's `d.run()`, unbinds the client's connection `e` from its context
 * `b`, then notifies on `e`.
 */
package app.service;

import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

public final class UnbindTask extends AsyncTask {
    public final AppServiceConnection connection;

    public UnbindTask(AppServiceConnection connection) {
        this.connection = connection;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((com.market.sdk.c_2) this.connection.target).d.run();
        } catch (RemoteException e) {
        }
        // Unbinding comes after `d.run()`. Any RuntimeException from `unbindService`, such as the
        // IllegalArgumentException for a connection that is not registered, is logged under the
        // client's tag and not rethrown.
        try {
            com.market.sdk.c_2 client = (com.market.sdk.c_2) this.connection.target;
            client.b.unbindService(client.e);
        } catch (RuntimeException e) {
            Log.e(((com.market.sdk.c_2) this.connection.target).a_4, "RuntimeException when trying to unbind from service", e);
        }
        ((com.market.sdk.c_2) this.connection.target).getClass();
        // Notifying on `client.e` wakes one thread waiting on that same object, and only once the
        // unbind attempt has finished.
        synchronized (((com.market.sdk.c_2) this.connection.target).e) {
            ((com.market.sdk.c_2) this.connection.target).e.notify();
        }
        return null;
    }
}
