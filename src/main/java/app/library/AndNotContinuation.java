/*
 * Computes "first and not second" for two booleans as a three-argument suspend lambda. invoke
 * copies both values into a fresh instance and runs invokeSuspend at once, so the call never
 * suspends.
 */
package app.library;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class AndNotContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;

    public AndNotContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object firstValue, Object secondValue, Object completion) {
        // Each call gets its own instance, so the two fields set below belong to that call alone.
        // Arity 3 counts the two values plus the continuation.
        AndNotContinuation continuation = new AndNotContinuation(3, (Continuation) completion);
        continuation.first = ((Boolean) firstValue).booleanValue();
        continuation.second = ((Boolean) secondValue).booleanValue();
        return continuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean first = this.first;
        boolean second = this.second;
        // The result passed in is always Unit here, so nothing is rethrown. Example: true and
        // false give true; true and true give false.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(first && !second);
    }
}
