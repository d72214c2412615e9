/*
 * Three network states, each carrying a fixed int code from 0 to 2.
 */
package app.account;

public enum NetworkState {
    OFFLINE(0),
    ONLINE(1),
    HEARTBEAT(2);

    public final int code;

    NetworkState(int code) {
        this.code = code;
    }
}
