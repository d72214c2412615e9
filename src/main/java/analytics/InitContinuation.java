/*
 * Resumption state for AnalyticsCollector.emit. invokeSuspend stores the delivered result in this
 * object and then re-enters emit, passing this object back as the continuation.
 */
package analytics;

public final class InitContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final AnalyticsCollector owner;

    public InitContinuation(AnalyticsCollector owner, K2.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
