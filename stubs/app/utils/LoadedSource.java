// Stands in for the verification SDK's environment recorder (AppBroadcastReceiver's default kind reads the battery into it; DispatchTask records sensors into it). Only the battery fields here; merge with core-ui's copy.
package app.utils;

public class LoadedSource {
    public int level;
    public int charging;
}
