/*
 * Content observer that pushes a fresh value into a producer channel each time a watched global
 * setting changes. With kind 0 it sends the current battery reading from its BatteryMonitor, which
 * can be null. Any other kind sends whether the connected_game_shell setting is present.
 */
package app.account;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import kotlinx.coroutines.channels.ProducerScope;

public final class GameShellObserver extends ContentObserver {
    public final ProducerScope callback;
    public final BatteryMonitor owner;
    public final int kind;

    public GameShellObserver(ProducerScope callback, BatteryMonitor owner, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0: {
                BatteryInfo info = BatteryMonitor.readBatteryInfo(owner);
                // offer does not suspend the observer's handler. If the channel cannot take the
                // value at once, this reading is not sent.
                callback.offer(info);
                break;
            }
            default: {
                // Only presence counts: any non-null value, even an empty string, is sent as true.
                boolean connected = Settings.Global.getString(owner.resolver, "connected_game_shell") != null;
                callback.offer(Boolean.valueOf(connected));
                break;
            }
        }
    }
}
