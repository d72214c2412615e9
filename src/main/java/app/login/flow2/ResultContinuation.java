package app.login.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters LoginStateCollector.emit after a suspension.
 */
public final class ResultContinuation extends ContinuationImpl {
    public LoginResultWrapper resultHolder;
    public Object result;
    public final LoginStateCollector owner;
    public int suspendFlags;

    public ResultContinuation(LoginStateCollector owner, Continuation c) {
        super(c);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of suspendFlags before re-entry; the other bits are kept. The first
        // argument passed is null.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
