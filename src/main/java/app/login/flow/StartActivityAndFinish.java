/*
 * Coroutine block that starts an optional Intent from a BatteryActivity and then finishes that
 * activity. invoke builds a fresh copy through create and runs its body once, with Unit as the
 * resume value.
 */
package app.login.flow;

import android.content.Intent;

import app.state.BatteryActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartActivityAndFinish implements Function2 {
    public final Intent $intent;
    public final BatteryActivity $activity;

    public StartActivityAndFinish(Intent $intent, BatteryActivity $activity, Continuation continuation) {
        this.$intent = $intent;
        this.$activity = $activity;
    }

    public final StartActivityAndFinish create(Object obj, Continuation completion) {
        return new StartActivityAndFinish(this.$intent, this.$activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartActivityAndFinish) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        // This call rethrows if the resume value is a failed Kotlin Result; Unit passes through.
        ResultKt.throwOnFailure($result);
        Intent intent = this.$intent;
        if (intent != null) {
            this.$activity.startActivity(this.$intent);
        }
        // The activity is finished even when the intent is null, so it closes without opening
        // anything.
        this.$activity.finish();
        return Unit.INSTANCE;
    }
}
