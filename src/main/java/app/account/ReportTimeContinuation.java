package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ReportTimeContinuation extends ContinuationImpl {
    public Object result;
    public final ZenvaRioRepository owner;
    public int label;

    public ReportTimeContinuation(ZenvaRioRepository owner, Continuation bc) {
        super(bc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Calls fetchZenvaRioStatus again with null for its first three arguments and this
        // continuation.
        return owner.fetchZenvaRioStatus(null, null, null, this);
    }
}
