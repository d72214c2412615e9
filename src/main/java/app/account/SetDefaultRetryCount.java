package app.account;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

/**
 * Writes 4 under GameRepository.GAME_LIST_VERSION_KEY, replacing any stored value. owner is used
 * only to build new instances in create.
 */
public final class SetDefaultRetryCount extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final GameRepository owner;

    public SetDefaultRetryCount(GameRepository gameRepo, Continuation continuation) {
        super(2, continuation);
        this.owner = gameRepo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetDefaultRetryCount setDefaultRetryCount = new SetDefaultRetryCount(owner, continuation);
        setDefaultRetryCount.preferences = obj;
        return setDefaultRetryCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetDefaultRetryCount setDefaultRetryCount = (SetDefaultRetryCount) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setDefaultRetryCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        Preferences.Key key = GameRepository.Companion.getGAME_LIST_VERSION_KEY();
        // The value is always 4 here and does not depend on what was stored before.
        mutablePreferences.set(key, Integer.valueOf(4));
        return Unit.INSTANCE;
    }
}
