/*
 * Status for a game that is not installed; it passes false to UpdateState and records an
 * InstallFailureReason. Equality compares the reasons by identity, which is enough for enum
 * constants, and hashCode needs a non-null reason.
 */
package app.library;

public final class NotInstalled extends UpdateState {
    public final InstallFailureReason reason;

    public NotInstalled(InstallFailureReason reason) {
        super(false);
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof NotInstalled) && this.reason == ((NotInstalled) other).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "NotInstalled(reason=" + this.reason + ")";
    }
}
