// Stand-in for miuix.core.util.SystemProperties: reads a system property through
// android.os.SystemProperties, or gives the default where it can't be read.
package miuix.core.util;

public final class SystemProperties {
    private SystemProperties() {
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return (Integer) Class.forName("android.os.SystemProperties")
                    .getMethod("getInt", String.class, int.class)
                    .invoke(null, key, defaultValue);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        }
    }
}
