package app.account;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import analytics.MappingCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps upstream in a MappingCollector whose variant is chosen by tag.
 */
public final class TransformingFlow implements Flow {
    public final Flow upstream;
    public final int tag;   // selects which MappingCollector variant wraps the upstream

    public TransformingFlow(Flow upstream, int tag) {
        this.tag = tag;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation cont) {
        // Tags 0 to 3 map to variants 1 to 4. Any other tag, including negatives, maps to 5.
        switch (tag) {
            case 0: {
                MappingCollector mc = new MappingCollector(collector, 1);
                Object res = upstream.collect(mc, cont);
                // The suspended marker is passed through unchanged. Any other result is replaced
                // with Unit.INSTANCE.
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            }
            case 1: {
                MappingCollector mc = new MappingCollector(collector, 2);
                Object res = upstream.collect(mc, cont);
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            }
            case 2: {
                MappingCollector mc = new MappingCollector(collector, 3);
                Object res = upstream.collect(mc, cont);
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            }
            case 3: {
                MappingCollector mc = new MappingCollector(collector, 4);
                Object res = upstream.collect(mc, cont);
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            }
            default: {
                MappingCollector mc = new MappingCollector(collector, 5);
                Object res = upstream.collect(mc, cont);
                return res == CoroutineSingletons.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            }
        }
    }
}
