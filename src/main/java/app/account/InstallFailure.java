/*
 * Download status value holding one package name. It is equal to another instance with the same
 * name, and its hash and text follow that name.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class InstallFailure extends DownloadStatus {
    public final String packageName;

    public InstallFailure(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallFailure)) {
            return false;
        }
        InstallFailure installFailure = (InstallFailure) other;
        return Intrinsics.areEqual(this.packageName, installFailure.packageName);
    }

    public int hashCode() {
        // Relies on packageName being non-null. A null name throws NullPointerException here,
        // while equals accepts it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("InstallFailure(packageName="), this.packageName, ")");
    }
}
