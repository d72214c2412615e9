/*
 * Reads the game shell battery state from an Android global setting. Holds the content resolver
 * used for that read, an IO dispatcher and a shared flow for readings, which observers use to
 * watch the same setting.
 */
package app.account;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BatteryMonitor {
    public final ContentResolver resolver;
    public final MutableSharedFlow batteryFlow;
    /** Where the battery setting is observed and read. */
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    public BatteryMonitor(Context context) {
        this.resolver = context.getContentResolver();
        // No replay and no extra buffer, with SUSPEND on overflow. An emit waits until every
        // current subscriber has taken the value, and a subscriber that joins later sees none of
        // the earlier readings.
        this.batteryFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /** Reads int Global "game_phone_shell_battery_level"; null if missing/sentinel -1. */
    public static final BatteryInfo readBatteryInfo(BatteryMonitor monitor) {
        int level = Settings.Global.getInt(monitor.resolver, "game_phone_shell_battery_level", -1);
        Integer nullable = (level != -1) ? Integer.valueOf(level) : null;
        if (nullable == null) {
            return null;
        }
        int value = nullable.intValue();
        // The stored int packs both fields. The value mod 1000 is the level, and any value of 1000
        // or more means charging. For example, 1085 gives level 85 while charging, and 42 gives
        // level 42 while not charging.
        return new BatteryInfo(value % 1000, value >= 1000);
    }
}
