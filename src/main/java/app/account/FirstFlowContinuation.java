/*
 * Resumption frame for MappingCollector.emit. On resume it keeps the result, sets the sign bit of
 * label so emit knows it is continuing, and calls emit again passing this frame.
 */
package app.account;

import analytics.MappingCollector;

public final class FirstFlowContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FirstFlowContinuation(MappingCollector mappingCollector, K2.d_2 continuation) {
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
