/*
 * Suspend lambda that writes the repository's account fuid and adult flag into the
 * MutablePreferences it is invoked with. create makes a fresh copy bound to that preferences
 * argument, and invoke runs the copy at once, so each call works on its own argument.
 */
package app.account;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.util2.CommonUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePreferencesAction extends SuspendLambda implements Function2 {
    public final AccountRepository repository;
    public Object argument;

    public SavePreferencesAction(AccountRepository repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        SavePreferencesAction action = new SavePreferencesAction(repository, continuation);
        action.argument = preferences;

        return action;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        ((SavePreferencesAction) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

        // The copy's own return value is dropped; callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferences = (MutablePreferences) argument;
        CommonUtils.throwOnFailure(obj);

        Preferences.Key accountFuidKey = AccountRepository.accountFuidKey;
        Long fuid = repository.fuid;
        // Unset values are stored as defaults, so a null fuid is saved as 0 and a null adult flag
        // as false. Readers therefore cannot tell an unset value from a stored zero or false.
        preferences.set(accountFuidKey, fuid != null ? fuid : 0L);

        Preferences.Key isAdultKey = AccountRepository.isAdultKey;
        Boolean adult = repository.adult;
        preferences.set(isAdultKey, adult != null ? adult : false);

        return Unit.INSTANCE;
    }
}
