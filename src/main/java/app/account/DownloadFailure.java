/*
 * Download status value holding a single package name. Equality and hash depend only on that name,
 * and the text form shows it in parentheses.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadFailure extends DownloadStatus {
    public final String packageName;

    public DownloadFailure(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadFailure)) {
            return false;
        }
        DownloadFailure downloadFailure = (DownloadFailure) other;
        return Intrinsics.areEqual(this.packageName, downloadFailure.packageName);
    }

    public int hashCode() {
        // Relies on packageName being non-null. A null name throws NullPointerException here,
        // while equals handles it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadFailure(packageName="), this.packageName, ")");
    }
}
