/*
 * DataStore edit step that strips the mid, fuid and adult-flag keys from the MutablePreferences
 * given to create. Any other stored keys are left untouched.
 */
package app.account;

import androidx.datastore.preferences.core.MutablePreferences;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.util2.CommonUtils;

public final class RemoveTokenPreferences extends SuspendLambda implements Function2 {
    public Object L$0;

    public RemoveTokenPreferences(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveTokenPreferences removeTokenPreferences = new RemoveTokenPreferences(2, continuation);
        // The preferences object is attached to the new instance, and invokeSuspend reads it back
        // from there.
        removeTokenPreferences.L$0 = obj;
        return removeTokenPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveTokenPreferences) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown first, so the removals below run only on a normal
        // resume.
        CommonUtils.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        mutablePreferences.remove(AccountRepository.accountMidKey);
        mutablePreferences.remove(AccountRepository.accountFuidKey);
        mutablePreferences.remove(AccountRepository.isAdultKey);
        return Unit.INSTANCE;
    }
}
