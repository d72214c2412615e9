package app.account;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class BatteryMonitor {
    public final ContentResolver resolver;
    public final g3.D_2 batteryFlow;

    public BatteryMonitor(Context context) {
        this.resolver = context.getContentResolver();
        this.batteryFlow = g3.E_2.b(0, 7);
    }

    /** Reads int Global "game_phone_shell_battery_level"; null if missing/sentinel -1. */
    public static final BatteryInfo readBatteryInfo(BatteryMonitor monitor) {
        // -1 stands for a missing setting, so a stored -1 cannot be told apart from absence.
        int level = Settings.Global.getInt(monitor.resolver, "game_phone_shell_battery_level", -1);
        Integer nullable = (level != -1) ? Integer.valueOf(level) : null;
        if (nullable == null) {
            return null;
        }
        int value = nullable.intValue();
        // A value of 1000 or more means charging. For example, 1045 gives level 45 and charging,
        // and 45 gives level 45 and not charging.
        return new BatteryInfo(value % 1000, value >= 1000);
    }
}
