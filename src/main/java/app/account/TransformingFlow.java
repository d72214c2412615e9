/*
 * Flow wrapper that, when collected, wraps the downstream collector in a MappingCollector and
 * collects the upstream through it. The MappingCollector variant is tag plus one: tags 0 to 3 give
 * variants 1 to 4, and any other tag gives 5. A suspended result is passed back unchanged, and any
 * completed result is replaced by the unit value.
 */
package app.account;

import analytics.MappingCollector;

public final class TransformingFlow implements g3.f_2 {
    public final g3.f_2 upstream;
    public final int tag;   // selects which MappingCollector variant wraps the upstream

    public TransformingFlow(g3.f_2 upstream, int tag) {
        this.tag = tag;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(g3.g_2 collector, K2.d_2 cont) {
        switch (tag) {
            case 0: {
                MappingCollector mc = new MappingCollector(collector, 1);
                Object res = upstream.collect(mc, cont);
                // Returning COROUTINE_SUSPENDED tells the caller to wait. Any other value is
                // normalised to the unit value, so callers never see the upstream's own return.
                return res == L2.a_2.COROUTINE_SUSPENDED ? res : H2.h_2.a;
            }
            case 1: {
                MappingCollector mc = new MappingCollector(collector, 2);
                Object res = upstream.collect(mc, cont);
                return res == L2.a_2.COROUTINE_SUSPENDED ? res : H2.h_2.a;
            }
            case 2: {
                MappingCollector mc = new MappingCollector(collector, 3);
                Object res = upstream.collect(mc, cont);
                return res == L2.a_2.COROUTINE_SUSPENDED ? res : H2.h_2.a;
            }
            case 3: {
                MappingCollector mc = new MappingCollector(collector, 4);
                Object res = upstream.collect(mc, cont);
                return res == L2.a_2.COROUTINE_SUSPENDED ? res : H2.h_2.a;
            }
            default: {
                MappingCollector mc = new MappingCollector(collector, 5);
                Object res = upstream.collect(mc, cont);
                return res == L2.a_2.COROUTINE_SUSPENDED ? res : H2.h_2.a;
            }
        }
    }
}
