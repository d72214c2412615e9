/*
 * App-wide event bus built on one MutableSharedFlow with no replay and no buffer. emit therefore
 * suspends until every current collector has taken the value, and values emitted while there are
 * no collectors are lost. collect ties a collector to a LifecycleOwner, and post launches a
 * coroutine carrying the value in the owner's lifecycle scope.
 */
package app.daemon;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.flow.ImageLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EventBusKt {
    public static final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public static void collect(LifecycleOwner owner, FlowCollector collector) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ImageLoader.collectWithLifecycle(owner, events, null, collector);
    }

    public static Object emit(Object obj, ContinuationImpl continuation) {
        Log.d("AppEventBus", "emit: " + obj);
        Object emit = events.emit(obj, continuation);
        // A non-suspended result is turned into Unit, while COROUTINE_SUSPENDED is passed up so
        // the caller's state machine knows to wait.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public static void post(LifecycleOwner owner, Object obj) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The coroutine belongs to the owner's lifecycle scope, so it is cancelled when that
        // lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HeartbeatReportLambda(obj));
    }
}
