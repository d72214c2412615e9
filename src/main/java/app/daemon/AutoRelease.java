/*
 * Singleton key for the auto-release job in GamingDaemonController's job map. Every AutoRelease is
 * equal and shares one fixed hash code, so any instance finds the same entry.
 */
package app.daemon;

public final class AutoRelease extends DaemonJob {
    public static final AutoRelease INSTANCE = new AutoRelease();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoRelease)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 552334408;
    }

    @Override
    public final String toString() {
        return "AutoRelease";
    }
}
