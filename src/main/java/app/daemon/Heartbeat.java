/*
 * Singleton key for the heartbeat loop job in the controller's job map. All instances compare
 * equal and share one fixed hash code.
 */
package app.daemon;

public final class Heartbeat extends DaemonJob {
    public static final Heartbeat INSTANCE = new Heartbeat();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Heartbeat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -987041300;
    }

    @Override
    public final String toString() {
        return "Heartbeat";
    }
}
