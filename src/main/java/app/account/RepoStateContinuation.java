/*
 * Continuation that resumes AccountRepository.initialize: it stores the completed step's result,
 * sets label's sign bit and calls initialize again with itself. The state and delegate fields are
 * not touched here.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AccountRepository state;
    public InitResult delegate;
    public final AccountRepository owner;

    public RepoStateContinuation(AccountRepository repository,
                          ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.initialize(this);
    }
}
