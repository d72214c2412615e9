/*
 * Download status value carrying a package name. Two instances are equal when the names are equal,
 * and the hash and text follow the name.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadSuccess extends DownloadStatus {
    public final String packageName;

    public DownloadSuccess(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadSuccess)) {
            return false;
        }
        DownloadSuccess downloadSuccess = (DownloadSuccess) other;
        return Intrinsics.areEqual(this.packageName, downloadSuccess.packageName);
    }

    public int hashCode() {
        // Assumes packageName is non-null. With null, this throws NullPointerException even though
        // equals handles nulls.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadSuccess(packageName="), this.packageName, ")");
    }
}
