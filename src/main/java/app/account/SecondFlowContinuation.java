/*
 * Frame used when MappingCollector.emit suspends. Resuming stores the value, sets the sign bit of
 * label to flag the re-entry, and calls emit again with this frame.
 */
package app.account;

import analytics.MappingCollector;

public final class SecondFlowContinuation extends M2.c_2 {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public SecondFlowContinuation(MappingCollector mappingCollector, K2.d_2 continuation) {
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
