/*
 * Success variant of FetchResult holding an arbitrary result object; ServiceTokenFetcher stores
 * the token string in it. Equality, hash and text form all follow that object.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends FetchResult {
    public final Object result;

    public SuccessResult(Object result) {
        this.result = result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return Intrinsics.areEqual(this.result, successResult.result);
    }

    public int hashCode() {
        Object obj = this.result;
        // A null result is allowed and hashes to 0, which matches equals treating two nulls as
        // equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public String toString() {
        Object obj = this.result;
        StringBuilder sb = new StringBuilder();
        sb.append("Success(result=");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }
}
