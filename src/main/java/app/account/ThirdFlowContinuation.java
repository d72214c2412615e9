/*
 * Continuation for a suspended MappingCollector.emit. invokeSuspend saves the resume value, sets
 * the sign bit of label to show a resumption, and re-enters emit with itself.
 */
package app.account;

import analytics.MappingCollector;

public final class ThirdFlowContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public ThirdFlowContinuation(MappingCollector mappingCollector, K2.d_2 continuation) {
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
