/*
 * Download status value carrying one package name. Two instances are equal exactly when their
 * package names are equal, including when both are null.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCancel extends DownloadStatus {
    public final String packageName;

    public DownloadCancel(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadCancel)) {
            return false;
        }
        DownloadCancel downloadCancel = (DownloadCancel) other;
        return Intrinsics.areEqual(this.packageName, downloadCancel.packageName);
    }

    public int hashCode() {
        // Expects a non-null packageName. A null name throws NullPointerException here, although
        // equals accepts it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadCancel(packageName="), this.packageName, ")");
    }
}
