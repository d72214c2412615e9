/*
 * Coroutine block that moves the user from LoginNoticeActivity to SystemLoginHostActivity. invoke
 * builds a fresh instance for each run and executes invokeSuspend at once on the calling thread,
 * so the block finishes without suspending and returns Unit.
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

import com.bumptech.glide.ActivityHelpers;
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity;
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity;

public final class LoginNoticeRedirect implements Function2 {
    public final LoginNoticeActivity activity;

    public LoginNoticeRedirect(LoginNoticeActivity activity, Continuation c) {
        this.activity = activity;
    }

    public final LoginNoticeRedirect create(Object value, Continuation completion) {
        return new LoginNoticeRedirect(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation continuation = (Continuation)p2;
        CoroutineScope coroutineScope = (CoroutineScope)p1;
        LoginNoticeRedirect redirect = (LoginNoticeRedirect)this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is given Unit here, never a failure result, so throwOnFailure on this path
        // always passes.
        redirect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int classLoaderOverride = SystemLoginHostActivity.DEFAULT_REQUEST_CODE;
        LoginNoticeActivity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SystemLoginHostActivity.class);
        // The launch goes through ActivityHelpers.launchActivity, and this block does not call
        // finish on the notice activity.
        ActivityHelpers.launchActivity(context, intent);
        return Unit.INSTANCE;
    }
}
