/*
 * Download status value carrying one package name. Equality, hash and text form all follow that
 * name.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadResume extends DownloadStatus {
    public final String packageName;

    public DownloadResume(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadResume)) {
            return false;
        }
        DownloadResume downloadResume = (DownloadResume) other;
        return Intrinsics.areEqual(this.packageName, downloadResume.packageName);
    }

    public int hashCode() {
        // Relies on packageName being non-null. A null name throws NullPointerException here,
        // although equals tolerates it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadResume(packageName="), this.packageName, ")");
    }
}
