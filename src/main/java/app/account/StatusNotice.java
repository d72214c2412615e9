/*
 * A value object for market status 1005 about one package, whose equality, hash and text all
 * depend on packageName alone, which may be null.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

/**
 * Market status 1005 for one package. packageName may be null.
 */
public final class StatusNotice extends DownloadStatus {
    public final String packageName;

    public StatusNotice(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        // Intrinsics.areEqual counts two null names as equal, so all notices without a package
        // compare equal.
        return this == other || ((other instanceof StatusNotice) && Intrinsics.areEqual(this.packageName, ((StatusNotice) other).packageName));
    }

    public int hashCode() {
        return this.packageName == null ? 0 : this.packageName.hashCode();
    }

    public String toString() {
        return "StatusNotice(packageName=" + this.packageName + ")";
    }
}
