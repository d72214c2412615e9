/*
 * Singleton marker like UserFinished: every UserInterrupted instance is equal, its hash is
 * constant and toString gives the type name.
 */
package app.privacy;

public final class UserInterrupted {
    public static final UserInterrupted instance = new UserInterrupted();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof UserInterrupted);
    }

    @Override
    public final int hashCode() {
        return 641746082;
    }

    @Override
    public final String toString() {
        return "UserInterrupted";
    }
}
