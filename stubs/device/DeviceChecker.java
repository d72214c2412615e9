// Stand-in for the miuix device check (is this a MIUI build with the feature): plain Android is not.
package device;

import android.content.Context;

import miuix.core.util.SystemProperties;

public final class DeviceChecker {
    private DeviceChecker() {
    }

    public static boolean isSupported(Context context) {
        return SystemProperties.getInt("ro.miui.ui.version.code", 0) > 0;
    }
}
