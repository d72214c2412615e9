// Stand-in for the account SDK's blocking service connection (renamed app.binding): hands the bound
// binder to the waiting caller.
package app.binding;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class BlockingServiceConnection implements ServiceConnection {
    private final IBinder[] binders;
    private final CountDownLatch latch;

    public BlockingServiceConnection(IBinder[] binders, CountDownLatch latch) {
        this.binders = binders;
        this.latch = latch;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders[0] = service;
        latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
