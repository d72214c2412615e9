/*
 * Continuation frame for MappingCollector.emit. It stores the resume value, sets the sign bit of
 * label to mark a resumption, and re-enters emit with itself so the emit continues from where it
 * suspended.
 */
package app.account;

import analytics.MappingCollector;

public final class FifthFlowContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FifthFlowContinuation(MappingCollector mappingCollector, K2.d_2 continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
