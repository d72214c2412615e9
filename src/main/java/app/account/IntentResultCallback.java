/*
 * Connects an AccountManager callback to a suspended coroutine that waits for an Intent. It takes
 * the Parcelable stored under the intent key in the result Bundle and resumes the continuation
 * with it. If there is no future, no bundle or no Intent, or if any exception is thrown, it
 * resumes with null.
 */
package app.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.continuation.CancellableContinuation;

public final class IntentResultCallback implements AccountManagerCallback {
    public final CancellableContinuation $continuation;

    public IntentResultCallback(CancellableContinuation cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override // android.accounts.AccountManagerCallback
    public void run(AccountManagerFuture future) {
        Object parcelable;
        CancellableContinuation cancellableContinuation = this.$continuation;
        try {
            Bundle bundle;
            if (future != null && (bundle = (Bundle) future.getResult()) != null) {
                // API 33 added the typed getParcelable overload. Older releases use the untyped
                // one plus an instanceof check, so a non-Intent value becomes null instead of
                // failing the cast below.
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelable = bundle.getParcelable("intent", Intent.class);
                } else {
                    parcelable = bundle.getParcelable("intent");
                    if (!(parcelable instanceof Intent)) {
                        parcelable = null;
                    }
                }
            } else {
                parcelable = null;
            }
            cancellableContinuation.resumeWith((Intent) parcelable);
        } catch (Exception e) {
            cancellableContinuation.resumeWith(null);
        }
    }
}
