/*
 * Update state meaning no update is pending; READY is the shared instance, with isInProgress
 * false.
 */
package app.library;

public final class ReadyState extends UpdateState {
    public static final ReadyState READY = new ReadyState(false);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two ReadyState objects are equal whatever their isInProgress flag, which is why
        // hashCode returns a constant.
        if (!(other instanceof ReadyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1080512246;
    }

    @Override
    public final String toString() {
        return "Ready";
    }

    public ReadyState(boolean isInProgress) {
        super(isInProgress);
    }
}
