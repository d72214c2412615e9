/*
 * Debug logging gated by a system property read once at class load; each message carries a new
 * Throwable, so the caller's stack trace is logged.
 */
package haptic;

import android.util.Log;

import miuix.core.util.SystemProperties;

public abstract class HapticLog {
    public static final boolean debugEnabled =
            SystemProperties.getBoolean("log.miuix.haptic.enabled", false);

    public static void logDebug(String log) {
        if (debugEnabled) Log.d("MiuixHaptic", log, new Throwable());
    }
}
