/*
 * Status with no data. INSTANCE passes true to UpdateState, every Pending equals every other, and
 * hashCode returns one constant to match.
 */
package app.library;

public final class Pending extends UpdateState {
    public static final Pending INSTANCE = new Pending(true);

    public Pending(boolean inProgress) {
        super(inProgress);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof Pending);
    }

    @Override
    public final int hashCode() {
        return 1522136618;
    }

    @Override
    public final String toString() {
        return "Pending";
    }
}
