/*
 * Download status value holding one package name. Instances with equal names are equal and hash
 * alike.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPause extends DownloadStatus {
    public final String packageName;

    public DownloadPause(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadPause)) {
            return false;
        }
        DownloadPause downloadPause = (DownloadPause) other;
        return Intrinsics.areEqual(this.packageName, downloadPause.packageName);
    }

    public int hashCode() {
        // Assumes a non-null packageName. With null, this throws NullPointerException even though
        // equals works.
        return this.packageName.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("DownloadPause(packageName="), this.packageName, ")");
    }
}
