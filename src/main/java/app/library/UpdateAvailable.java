/*
 * Update state for an available update, carrying the changelog text and whether the update is
 * forced; isInProgress is always false. Equality and hashing both use the two fields, so two
 * instances with the same text and flag are interchangeable.
 */
package app.library;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAvailable extends UpdateState {
    public final String changeLog;
    public final boolean isForcedUpdate;

    public UpdateAvailable(String str, boolean isForcedUpdate) {
        super(false);
        // A null changelog throws here, so changeLog is never null and hashCode can call it
        // directly.
        Intrinsics.checkNotNullParameter(str, "changeLog");
        this.changeLog = str;
        this.isForcedUpdate = isForcedUpdate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateAvailable)) {
            return false;
        }
        UpdateAvailable updateAvailable = (UpdateAvailable) other;
        // Both the text and the forced flag must match; the same changelog with a different flag
        // is a different state.
        return Intrinsics.areEqual(this.changeLog, updateAvailable.changeLog) && this.isForcedUpdate == updateAvailable.isForcedUpdate;
    }

    @Override
    public final int hashCode() {
        // For changeLog "a" (hash 97): 97 * 31 = 3007, plus 1231 when forced gives 4238, or plus
        // 1237 otherwise gives 4244.
        return Boolean.hashCode(this.isForcedUpdate) + (this.changeLog.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UpdateAvailable(changeLog=" + this.changeLog + ", isForcedUpdate=" + this.isForcedUpdate + ")";
    }
}
