// Stand-in for miuix.core.util.SystemProperties: reads Android's system properties.
package miuix.core.util;

public final class SystemProperties {
    private SystemProperties() {
    }

    public static int getInt(String key, int defaultValue) {
        return android.os.SystemProperties.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean def) {
        return android.os.SystemProperties.getBoolean(key, def);
    }
}
