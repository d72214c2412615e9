/*
 * ViewModel with two event paths. A rendezvous channel is consumed as a flow and handed to
 * EventCollector with kind 1. A shared flow without replay or buffer is written by emitValue and
 * exposed read-only as stateHolder. onEmit is an empty hook.
 */
package app.state;

import analytics.PageTrackPoint;

import app.flow.ImageLoader;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public class FlowViewModel extends ViewModel {
    public final Channel stateFlow;
    public final MutableSharedFlow emitter;
    public final SharedFlow stateHolder;
    public PageTrackPoint stateMachine;

    public void onEmit(Object value) {
    }

    public FlowViewModel() {
        // Capacity 0 makes each send wait until the observer receives the value.
        this.stateFlow = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // With no replay and no extra buffer, emit suspends until subscribers take the value, and
        // values emitted with no subscriber are dropped.
        MutableSharedFlow buffered = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.emitter = buffered;
        this.stateHolder = FlowKt.asSharedFlow(buffered);
        ImageLoader.observe(this, FlowKt.consumeAsFlow(this.stateFlow), new EventCollector(this, 1));
    }

    public final Object emitValue(Object value, Continuation continuation) {
        Object emit = this.emitter.emit(value, continuation);
        // Passes the suspension marker back so the caller suspends; otherwise it reports
        // completion with Unit.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
