/*
 * Download status value holding one package name. Two instances are equal exactly when the names
 * are equal.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class InstallSuccess extends DownloadStatus {
    public final String packageName;

    public InstallSuccess(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InstallSuccess)) {
            return false;
        }
        InstallSuccess installSuccess = (InstallSuccess) other;
        return Intrinsics.areEqual(this.packageName, installSuccess.packageName);
    }

    public int hashCode() {
        // Assumes packageName is non-null. A null name throws NullPointerException here, while
        // equals tolerates it.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("InstallSuccess(packageName="), this.packageName, ")");
    }
}
