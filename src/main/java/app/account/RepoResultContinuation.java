/*
 * Continuation that resumes MarketManager.resolveList: on completion it stores the result, sets
 * label's sign bit and re-enters resolveList with a null first argument. A suspension marker is
 * passed straight back; any other value is wrapped in a kotlin Result.
 */
package app.account;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MarketManager repository;

    public RepoResultContinuation(MarketManager repository,
                           ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        Object o = repository.resolveList(null, this);

        if (o == CoroutineSingletons.COROUTINE_SUSPENDED)
            return o;

        return new Result(o);
    }
}
