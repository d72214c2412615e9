package callbacks;

/**
 * A callback posted to run later (DispatchRunnable kind 13).
 */
public interface PendingCallback {
    void onPending();

    static void invoke(PendingCallback callback) {
        callback.onPending();
    }
}
