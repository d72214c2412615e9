package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import analytics.MappingCollector;

/**
 * Stores the resumed value, sets label's sign bit, and calls MappingCollector.emit again with
 * null.
 */
public final class FifthFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public FifthFlowContinuation(MappingCollector mappingCollector, Continuation continuation) {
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
