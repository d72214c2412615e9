/*
 * Value holding a package's long version code and a nullable version name. Equality, hash and text
 * all cover both fields.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
public final class PackageVersionInfo {
    public final long versionCode;
    public final String versionName;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PackageVersionInfo)) {
                return false;
            }
            PackageVersionInfo packageVersionInfo = (PackageVersionInfo) obj;
            if (this.versionCode != packageVersionInfo.versionCode) {
                return false;
            }
            // Intrinsics.areEqual counts two null names as equal, so two entries with no version
            // name still compare by their code alone.
            if (!Intrinsics.areEqual(this.versionName, packageVersionInfo.versionName)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Long.hashCode(this.versionCode) * 31;
        String str = this.versionName;
        // A null name adds 0 to the hash, which keeps the hash consistent with equals treating two
        // null names as equal.
        return h + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PackageVersionInfo(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ")";
    }

    public PackageVersionInfo(long j, String str) {
        this.versionCode = j;
        this.versionName = str;
    }
}
