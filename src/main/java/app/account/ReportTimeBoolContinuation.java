package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ReportTimeBoolContinuation extends ContinuationImpl {
    public Object result;
    public final ZenvaRioRepository owner;
    public int label;

    public ReportTimeBoolContinuation(ZenvaRioRepository owner, Continuation bc) {
        super(bc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // Calls submitPlayRecord again with null, false and 0L, passing this continuation for
        // resumption.
        return owner.submitPlayRecord(null, false, 0L, this);
    }
}
