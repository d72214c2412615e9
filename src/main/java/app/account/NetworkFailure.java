/*
 * Download status value carrying one package name. Equality, hash and text form are based only on
 * that name.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkFailure extends DownloadStatus {
    public final String packageName;

    public NetworkFailure(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkFailure)) {
            return false;
        }
        NetworkFailure networkFailure = (NetworkFailure) other;
        return Intrinsics.areEqual(this.packageName, networkFailure.packageName);
    }

    public int hashCode() {
        // A null name hashes to 0, consistent with equals treating two null names as equal.
        String str = this.packageName;
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("NetworkFailure(packageName="), this.packageName, ")");
    }
}
