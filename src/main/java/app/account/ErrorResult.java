/*
 * Failure variant of FetchResult that wraps an InitResult. ServiceTokenFetcher fills it with
 * either RequireSystemVerification or InitFailure, and equality and hash follow the wrapped value.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends FetchResult {
    public final InitResult error;

    public ErrorResult(InitResult initResult) {
        this.error = initResult;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) other;
        return Intrinsics.areEqual(this.error, errorResult.error);
    }

    public int hashCode() {
        // Requires a non-null error. A null one throws here, although equals would accept it.
        return this.error.hashCode();
    }

    public String toString() {
        InitResult initResult = this.error;
        StringBuilder sb = new StringBuilder();
        // The text form is labelled Error(...), not ErrorResult(...).
        sb.append("Error(error=");
        sb.append(initResult);
        sb.append(")");
        return sb.toString();
    }
}
