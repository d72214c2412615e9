/*
 * Continuation object for a suspended MappingCollector.emit. invokeSuspend records the resume
 * value, marks label with its sign bit as resumed, and hands control back to emit with this same
 * frame.
 */
package app.account;

import analytics.MappingCollector;

public final class FourthFlowContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FourthFlowContinuation(MappingCollector mappingCollector, K2.d_2 continuation) {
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
