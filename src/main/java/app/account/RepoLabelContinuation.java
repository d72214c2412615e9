/*
 * Continuation that resumes AccountRepository.initializeInternal: when the awaited step completes
 * it stores the result, sets the sign bit of label, and calls initializeInternal again with
 * itself, returning whatever that call returns.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoLabelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public AccountRepository helper;
    public final AccountRepository owner;

    public RepoLabelContinuation(AccountRepository repository,
                          ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.initializeInternal(this);
    }
}
