/*
 * Coroutine body that reports the OFFLINE network state once on its controller, launched when a
 * game goes offline. invoke uses create to build a fresh copy bound to the given continuation,
 * then runs invokeSuspend on it. invokeSuspend rethrows a failed resume result before reporting,
 * and completes with Unit without suspending.
 */
package app.daemon;

import app.account.NetworkState;

import app.util2.CommonUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OfflineStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GamingDaemonController state;

    public OfflineStateAction(GamingDaemonController gamingDaemonController, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.state = gamingDaemonController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OfflineStateAction(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OfflineStateAction offlineStateAction = (OfflineStateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        offlineStateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CommonUtils.throwOnFailure($result);
        this.state.reportStatus(NetworkState.OFFLINE);
        return Unit.INSTANCE;
    }
}
