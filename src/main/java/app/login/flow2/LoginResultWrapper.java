/*
 * Immutable wrapper around a non-null InitResult whose equality, hash and text all follow the
 * wrapped result.
 */
package app.login.flow2;

import app.account.InitResult;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultWrapper {
    public final InitResult result;

    public LoginResultWrapper(InitResult result) {
        super();
        // Rejecting null here keeps hashCode from throwing NullPointerException.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResultWrapper)) {
            return false;
        }
        // Two wrappers around equal results are equal even when they are different objects.
        if (!Intrinsics.areEqual(this.result, ((LoginResultWrapper)other).result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(result=" + this.result + ")";
    }
}
