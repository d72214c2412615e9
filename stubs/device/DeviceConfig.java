// Stand-in for the miuix device feature flags: the action sheet's floating layout and its spring
// animation, both off on a plain Android device.
package device;

public final class DeviceConfig {
    public static boolean supported;
    public static boolean animationSupported;

    private DeviceConfig() {
    }
}
