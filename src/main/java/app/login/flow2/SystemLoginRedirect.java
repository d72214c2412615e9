/*
 * Coroutine block that replaces SystemLoginHostActivity with LoginActivity. invoke creates a fresh
 * instance per run and calls invokeSuspend directly with Unit. The block therefore completes at
 * once, and throwOnFailure never sees a failure on that path.
 */
package app.login.flow2;

import app.util2.CommonUtils;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;

public final class SystemLoginRedirect implements Function2 {
    public final SystemLoginHostActivity activity;

    public SystemLoginRedirect(SystemLoginHostActivity activity, Continuation c) {
        this.activity = activity;
    }

    public final SystemLoginRedirect create(Object value, Continuation completion) {
        return new SystemLoginRedirect(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation)p2;
        CoroutineScope coroutineScope = (CoroutineScope)p1;
        SystemLoginRedirect redirect = (SystemLoginRedirect)this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        redirect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int classLoaderOverride = LoginActivity.REQUEST_CODE;
        SystemLoginHostActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // LoginActivity is started before finish, so the host closes only after the next screen
        // has been requested and leaves no entry of its own on the back stack.
        context.startActivity(new Intent(context, LoginActivity.class));
        context.finish();
        return Unit.INSTANCE;
    }
}
