package app.insets;

/**
 * Something a posted DispatchRunnable (kind 0) hands a message code to.
 */
public interface PrivacyPolicyLink {
    void handle(int what);
}
