/*
 * Singleton key for the periodic report job in the controller's job map. All instances compare
 * equal and share one fixed hash code.
 */
package app.daemon;

public final class ReportTime extends DaemonJob {
    public static final ReportTime INSTANCE = new ReportTime();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -534970575;
    }

    @Override
    public final String toString() {
        return "ReportTime";
    }
}
