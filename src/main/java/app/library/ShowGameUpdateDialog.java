/*
 * Library event holding change-log text and an isForced flag; the change log is checked for null
 * at construction.
 */
package app.library;

import kotlin.jvm.internal.Intrinsics;

public final class ShowGameUpdateDialog extends LibraryEvent {
    public final String changeLog;
    public final boolean isForced;

    public ShowGameUpdateDialog(String changeLog, boolean isForced) {
        Intrinsics.checkNotNullParameter(changeLog, "changeLog");
        this.changeLog = changeLog;
        this.isForced = isForced;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowGameUpdateDialog)) {
            return false;
        }
        ShowGameUpdateDialog showGameUpdateDialog = (ShowGameUpdateDialog) other;
        return Intrinsics.areEqual(this.changeLog, showGameUpdateDialog.changeLog) && this.isForced == showGameUpdateDialog.isForced;
    }

    @Override
    public final int hashCode() {
        // The hash is changeLog's hash times 31 plus the flag's hash; for example, changeLog "a"
        // (hash 97) with isForced true gives 97 * 31 + 1231 = 4238.
        return Boolean.hashCode(this.isForced) + (this.changeLog.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShowGameUpdateDialog(changeLog=" + this.changeLog + ", isForced=" + this.isForced + ")";
    }
}
