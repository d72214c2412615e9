/*
 * InitResult variant carrying an Intent. ServiceTokenFetcher creates it when a service-token
 * result has no token but does hold an Intent.
 */
package app.account;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class RequireSystemVerification extends InitResult {
    public final Intent verifyIntent;

    public RequireSystemVerification(Intent verifyIntent) {
        // Rejects null at construction, which is what lets hashCode call verifyIntent.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(verifyIntent, "verifyIntent");
        this.verifyIntent = verifyIntent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequireSystemVerification)) {
            return false;
        }
        RequireSystemVerification requireSystemVerification = (RequireSystemVerification) other;
        // Intent does not override equals, so two separate Intent objects compare by identity
        // here.
        return Intrinsics.areEqual(this.verifyIntent, requireSystemVerification.verifyIntent);
    }

    public int hashCode() {
        return this.verifyIntent.hashCode();
    }

    public String toString() {
        Intent intent = this.verifyIntent;
        StringBuilder sb = new StringBuilder();
        sb.append("RequireSystemVerification(verifyIntent=");
        sb.append(intent);
        sb.append(")");
        return sb.toString();
    }
}
