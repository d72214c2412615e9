/*
 * Connects an AccountManager callback to a suspended coroutine. When the account operation
 * finishes, it reads a boolean outcome from the result Bundle, makes the account visible on
 * success, and resumes the waiting continuation with that boolean.
 */
package app.account;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import app.continuation.CancellableContinuation;

public final class BooleanResultCallback implements AccountManagerCallback {
    public final AccountRepository this$0;
    public final CancellableContinuation $continuation;

    public BooleanResultCallback(AccountRepository accountRepository, CancellableContinuation cancellableContinuation) {
        this.this$0 = accountRepository;
        this.$continuation = cancellableContinuation;
    }

    @Override // android.accounts.AccountManagerCallback
    public void run(AccountManagerFuture future) {
        CancellableContinuation cancellableContinuation = this.$continuation;
        try {
            // getResult throws if the operation was cancelled or failed, and a null Bundle counts
            // as false. In both cases the waiter is still resumed, with false.
            Bundle bundle = (Bundle) future.getResult();
            boolean succeeded = bundle != null ? bundle.getBoolean("booleanResult", false) : false;
            if (succeeded) {
                this.this$0.makeAccountVisible2();
            }
            cancellableContinuation.resumeWith(Boolean.valueOf(succeeded));
        } catch (Exception e) {
            cancellableContinuation.resumeWith(Boolean.FALSE);
        }
    }
}
