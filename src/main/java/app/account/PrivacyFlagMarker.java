package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

import app.daemon.AppPreferences;

/**
 * Always writes TRUE under privacy_policy_agreed. Nothing here ever writes false.
 */
public final class PrivacyFlagMarker extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public PrivacyFlagMarker(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity given to the constructor is not kept, because create always passes 2.
        PrivacyFlagMarker privacyFlagMarker = new PrivacyFlagMarker(2, continuation);
        privacyFlagMarker.preferences = obj;
        return privacyFlagMarker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrivacyFlagMarker privacyFlagMarker = (PrivacyFlagMarker) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        privacyFlagMarker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(AppPreferences.getPrivacyPolicyAgreedKey(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
