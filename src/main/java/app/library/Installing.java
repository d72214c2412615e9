/*
 * Status for a game being installed; INSTANCE passes true to UpdateState. equals matches any
 * Installing and hashCode returns a constant, so all instances compare equal whatever flag they
 * were built with.
 */
package app.library;

public final class Installing extends UpdateState {
    public static final Installing INSTANCE = new Installing(true);

    public Installing(boolean inProgress) {
        super(inProgress);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Installing);
    }

    @Override
    public final int hashCode() {
        return -1090670860;
    }

    @Override
    public final String toString() {
        return "Installing";
    }
}
