/*
 * Download status value carrying one package name. It is compared, hashed and printed by that
 * package name alone.
 */
package app.account;

import names.ConstantNames;
import kotlin.jvm.internal.Intrinsics;

public final class CtaNotAllowed extends DownloadStatus {
    public final String packageName;

    public CtaNotAllowed(String packageName) {
        this.packageName = packageName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CtaNotAllowed)) {
            return false;
        }
        CtaNotAllowed ctaNotAllowed = (CtaNotAllowed) other;
        return Intrinsics.areEqual(this.packageName, ctaNotAllowed.packageName);
    }

    public int hashCode() {
        String str = this.packageName;
        // Null-safe: a null name gives 0, which matches equals treating two nulls as equal.
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return ConstantNames.appendStrings(new StringBuilder("CtaNotAllowed(packageName="), this.packageName, ")");
    }
}
