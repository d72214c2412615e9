// Stand-in for miuix device flags: the large-screen layout and the alternate bottom inset, both off
// on a plain Android device.
package device;

public final class DeviceFlags {
    public static boolean largeLayoutEnabled;
    public static boolean alternateBottomInset;

    private DeviceFlags() {
    }
}
