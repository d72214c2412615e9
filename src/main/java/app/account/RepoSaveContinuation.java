/*
 * Continuation that resumes MarketManager.openDetails: on completion it stores the result, sets
 * label's sign bit and calls openDetails with null, false and itself, returning that call's value
 * unchanged.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoSaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean flag;
    public String key;
    public final MarketManager repository;

    public RepoSaveContinuation(MarketManager repository,
                         ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return repository.openDetails(null, false, this);
    }
}
