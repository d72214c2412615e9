/*
 * Preferences edit block that writes a captured boolean under AccountRepository's adult key.
 * create binds a MutablePreferences to a fresh copy that holds the same flag, and invokeSuspend
 * stores the flag into it. Each run therefore sets exactly one key to the boolean given at
 * construction.
 */
package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;

public final class PrivacyFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * The value to write. It is fixed at construction and passed into every copy that create
     * makes.
     */
    public final boolean flag;

    public PrivacyFlagUpdater(boolean z, Continuation continuation) {
        super(2, continuation);
        this.flag = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrivacyFlagUpdater privacyFlagUpdater = new PrivacyFlagUpdater(this.flag, continuation);
        privacyFlagUpdater.preferences = obj;
        return privacyFlagUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, and the caller always gets Unit.INSTANCE back, whatever invokeSuspend
        // returns.
        PrivacyFlagUpdater privacyFlagUpdater = (PrivacyFlagUpdater) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        privacyFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the write, so nothing is stored in that case.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(AccountRepository.Companion.isAdultKey(), this.flag);
        return Unit.INSTANCE;
    }
}
