/*
 * Download status value that carries one package name. Its equality, hash and text form are all
 * based on that name.
 */
package app.account;

import names.ConstantNames;
import app.internal.Intrinsics;

public final class CallbackAuthFailure extends DownloadStatus {
    public final String packageName;

    public CallbackAuthFailure(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CallbackAuthFailure)) {
            return false;
        }
        CallbackAuthFailure callbackAuthFailure = (CallbackAuthFailure) other;
        return Intrinsics.areEqual(this.packageName, callbackAuthFailure.packageName);
    }

    public int hashCode() {
        String str = this.packageName;
        // A null package name hashes to 0, which matches equals treating two null names as equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("CallbackAuthFailure(packageName="), this.packageName, ")");
    }
}
