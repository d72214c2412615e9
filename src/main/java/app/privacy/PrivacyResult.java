/*
 * Value wrapper around one InitResult. The constructor rejects null, and equality, hash code and
 * text all come from that result, so two wrappers are equal exactly when their results are equal.
 */
package app.privacy;

import app.account.InitResult;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyResult {
    public final InitResult result;

    public PrivacyResult(InitResult initResult) {
        Intrinsics.checkNotNullParameter(initResult, "result");
        this.result = initResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, ((PrivacyResult) obj).result)) {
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
        // Prints as Result(result=...) with the result's own toString inside the parentheses.
        StringBuilder sb = new StringBuilder("Result(result=");
        sb.append(this.result);
        sb.append(")");
        return sb.toString();
    }
}
