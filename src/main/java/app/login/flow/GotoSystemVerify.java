/*
 * Event value that carries the verification Intent, which LoginFlow also attaches as the
 * verify_intent extra when it starts SystemLoginHostActivity; equality and hash follow that
 * Intent.
 */
package app.login.flow;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class GotoSystemVerify {
    public final Intent verifyIntent;

    public GotoSystemVerify(Intent verifyIntent) {
        // A null Intent is rejected here, so hashCode can call verifyIntent.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(verifyIntent, "verifyIntent");
        this.verifyIntent = verifyIntent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GotoSystemVerify)) return false;
        GotoSystemVerify that = (GotoSystemVerify) other;
        return Intrinsics.areEqual(this.verifyIntent, that.verifyIntent);
    }

    @Override
    public int hashCode() {
        return this.verifyIntent.hashCode();
    }

    @Override
    public String toString() {
        return "GotoSystemVerify(verifyIntent=" + this.verifyIntent + ")";
    }
}
