// Stand-in for miuix.core.util.SystemProperties: reads Android's system properties.
package miuix.core.util;

public class SystemProperties {
    public static boolean getBoolean(String key, boolean def) {
        return android.os.SystemProperties.getBoolean(key, def);
    }
}
