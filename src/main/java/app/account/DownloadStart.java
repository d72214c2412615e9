/*
 * Download status value holding one package name. Equality compares only that name, and the hash
 * is the name's own hash.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadStart extends DownloadStatus {
    public final String packageName;

    public DownloadStart(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadStart)) {
            return false;
        }
        DownloadStart downloadStart = (DownloadStart) other;
        return Intrinsics.areEqual(this.packageName, downloadStart.packageName);
    }

    public int hashCode() {
        // Expects a non-null packageName. A null name throws NullPointerException here, while
        // equals accepts it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadStart(packageName="), this.packageName, ")");
    }
}
