package app.login.flow2;

import android.content.Intent;

import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.function.Function2;
import app.scope.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import app.types.Unit;
import app.util2.CommonUtils;

import com.xiaomi.bsgamecenter.ui.login.LoginActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;

/**
 * Coroutine body that replaces the system login host with LoginActivity. It has no suspension
 * point, so it runs to completion inside invoke.
 */
public final class SystemLoginRedirect extends SuspendLambda implements Function2 {
    public final SystemLoginHostActivity activity;

    public SystemLoginRedirect(SystemLoginHostActivity activity, Continuation c) {
        super(2, c);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SystemLoginRedirect(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation)p2;
        CoroutineScope coroutineScope = (CoroutineScope)p1;
        // Each call builds a fresh instance through create. The return of invokeSuspend is
        // discarded and Unit is returned.
        SystemLoginRedirect redirect = (SystemLoginRedirect)this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        redirect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume value before any navigation happens.
        CommonUtils.throwOnFailure(result);
        int classLoaderOverride = LoginActivity.REQUEST_CODE;
        SystemLoginHostActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // LoginActivity is started before finish, and the host is finished so Back from
        // LoginActivity does not return to it.
        context.startActivity(new Intent(context, LoginActivity.class));
        context.finish();
        return Unit.INSTANCE;
    }
}
