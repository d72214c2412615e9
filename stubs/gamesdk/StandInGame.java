// Stands in for a game built on the game center's game SDK (a game of the library, another app): it
// tells the game center that it is launched, online, alive, offline or terminated, opens the
// anti-addiction notice when the game center says one is due, and quits when its time is up or the
// case is gone.
package gamesdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

public final class StandInGame extends BroadcastReceiver {
    private final Context context;
    public final String packageName;

    public StandInGame(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
        IntentFilter filter = new IntentFilter("com.xiaomi.bsgamecenter.action.ANTI_ADDICTION_NOTICING");
        filter.addAction("com.xiaomi.bsgamecenter.action.ANTI_ADDICTION_TIME_UP");
        filter.addAction("com.xiaomi.bsgamecenter.action.CASE_DISCONNECTED");
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /** Sends the SDK action GAME_{what}: LAUNCHED, ONLINE, HEARTBEAT, OFFLINE or TERMINATED. */
    public void send(String what) {
        context.sendBroadcast(new Intent("com.xiaomi.bsgamecenter.gamesdk.action.GAME_" + what).setPackage("com.xiaomi.bsgamecenter"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!packageName.equals(intent.getPackage())) {
            return;
        }
        if ("com.xiaomi.bsgamecenter.action.ANTI_ADDICTION_NOTICING".equals(intent.getAction())) {
            context.startActivity(new Intent().setClassName("com.xiaomi.bsgamecenter",
                    "com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity")
                    .putExtra("type", intent.getIntExtra("type", 1)).putExtra("source", packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            send("OFFLINE");
            send("TERMINATED");
            this.context.unregisterReceiver(this);
        }
    }
}
