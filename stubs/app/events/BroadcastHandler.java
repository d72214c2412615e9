// Stands in for a vendor SDK's broadcast callback that R8 merged into AppBroadcastReceiver (kind 3, registered by nothing in the app).
package app.events;

public interface BroadcastHandler {
    void onBroadcast();
}
