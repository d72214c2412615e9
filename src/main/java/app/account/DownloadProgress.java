/*
 * Download status value pairing a package name with a float progress amount. Two instances are
 * equal only when the names match and Float.compare finds the progress values equal, and the hash
 * mixes both fields.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress extends DownloadStatus {
    public final String packageName;
    public final float progress;

    public DownloadProgress(String packageName, float progress) {
        this.packageName = packageName;
        this.progress = progress;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) other;
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return !Intrinsics.areEqual(this.packageName, downloadProgress.packageName) ? false : Float.compare(this.progress, downloadProgress.progress) == 0;
    }

    public int hashCode() {
        // Combines the two hashes as 31 * h + p, where h is the name hash and p is the progress
        // hash. Assumes packageName is non-null.
        return Float.hashCode(this.progress) + (this.packageName.hashCode() * 31);
    }

    public String toString() {
        String str = this.packageName;
        float f = this.progress;
        StringBuilder sb = new StringBuilder("DownloadProgress(packageName=");
        sb.append(str);
        sb.append(", progress=");
        sb.append(f);
        sb.append(")");
        return sb.toString();
    }
}
