package app.state;

import K1.PageTrackPoint;

import app.flow.ImageLoader;

import androidx.lifecycle.V_2;

import g3.D_2;
import g3.E_2;
import g3.y_2;

public class FlowViewModel extends V_2 {
    public final f3.d_2 stateFlow;
    public final D_2 emitter;
    public final y_2 stateHolder;
    public PageTrackPoint stateMachine;

    /**
     * Subclasses override this to receive values; the base ignores them.
     */
    public void onEmit(Object value) {
    }

    public FlowViewModel() {
        this.stateFlow = x2.a_2.a(0, 0, 7);
        D_2 buffered = E_2.b(0, 7);
        this.emitter = buffered;
        this.stateHolder = new y_2(buffered);
        // The observer is registered in the constructor, so it is active from creation.
        ImageLoader.observe(this, new g3.d_2(this.stateFlow, true), new EventCollector(this, 1));
    }

    public final Object emitValue(K2.d_2 continuation, Object value) {
        Object emit = this.emitter.emit(value, continuation);
        // The suspension marker is passed back as is; otherwise a fixed completion value is
        // returned.
        if (emit == L2.a_2.COROUTINE_SUSPENDED) {
            return emit;
        }
        return H2.h_2.a;
    }
}
