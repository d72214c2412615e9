/*
 * Continuation that holds the suspended state of LoginStateCollector.handleLoginState. When
 * resumed, invokeSuspend stores the result, sets the top bit of suspendFlags and calls
 * handleLoginState again with itself.
 */
package app.login.flow2;

import app.coroutine.Continuation;
import app.coroutine.internal.BaseContinuation;

public final class ResultContinuation extends BaseContinuation {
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
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.handleLoginState(null, this);
    }
}
