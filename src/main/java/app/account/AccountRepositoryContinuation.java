/*
 * Holds the saved state for resuming AccountRepository.waitForAccountCreationAndGetFuid after it
 * suspends: the resume value, the resume label and a boolean slot.
 */
package app.account;

import app.coroutines.BaseContinuation;

public final class AccountRepositoryContinuation extends BaseContinuation {
    public boolean Z$0;
    public Object result;
    public int label;
    public final AccountRepository this$0;

    public AccountRepositoryContinuation(AccountRepository accountRepository, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = accountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the suspended call is being resumed
        this.label |= 0x80000000;
        // Re-enters the method with this same continuation object, which now carries the updated
        // label and result.
        return this.this$0.waitForAccountCreationAndGetFuid(false, this);
    }
}
