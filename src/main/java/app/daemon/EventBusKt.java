package app.daemon;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.W_2;

import app.flow.ImageLoader;

import d3.z_2;

import g3.D_2;
import g3.E_2;
import g3.g_2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EventBusKt {
    /**
     * Single shared stream: collect() and emit() in this class both go through this one instance.
     */
    public static final D_2 events = E_2.b(0, 6);

    public static void collect(LifecycleOwner owner, g_2 collector) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ImageLoader.collectWithLifecycle(owner, events, null, collector);
    }

    public static Object emit(Object obj, ContinuationImpl continuation) {
        // Every emitted object is logged before it reaches the stream.
        Log.d("AppEventBus", "emit: " + obj);
        Object emit = events.emit(obj, continuation);
        // The suspension marker is passed through so the caller resumes later; any other result is
        // reported as Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public static void post(LifecycleOwner owner, Object obj) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        z_2.n(W_2.c(owner), null, 0, new HeartbeatReportLambda(obj, null), 3);
    }
}
