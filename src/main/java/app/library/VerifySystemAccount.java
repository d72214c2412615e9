/*
 * Library event carrying a login Intent, which must be non-null. Equality and hash come from the
 * Intent's own equals and hashCode, which Intent inherits from Object. As a result, two events
 * match only when they hold the same Intent object.
 */
package app.library;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class VerifySystemAccount extends LibraryEvent {
    public final Intent loginIntent;

    public VerifySystemAccount(Intent loginIntent) {
        super();
        Intrinsics.checkNotNullParameter(loginIntent, "loginIntent");
        this.loginIntent = loginIntent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifySystemAccount)) {
            return false;
        }
        VerifySystemAccount verifySystemAccount = (VerifySystemAccount) other;
        return Intrinsics.areEqual(this.loginIntent, verifySystemAccount.loginIntent);
    }

    @Override
    public final int hashCode() {
        return this.loginIntent.hashCode();
    }

    @Override
    public final String toString() {
        return "VerifySystemAccount(loginIntent=" + this.loginIntent + ")";
    }
}
