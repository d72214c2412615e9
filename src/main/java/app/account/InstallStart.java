/*
 * Download status value carrying a package name. Instances compare, hash and print by that name
 * alone.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class InstallStart extends DownloadStatus {
    public final String packageName;

    public InstallStart(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallStart)) {
            return false;
        }
        InstallStart installStart = (InstallStart) other;
        return Intrinsics.areEqual(this.packageName, installStart.packageName);
    }

    public int hashCode() {
        // Expects a non-null packageName. A null name throws NullPointerException here even though
        // equals handles it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("InstallStart(packageName="), this.packageName, ")");
    }
}
