/*
 * Preferences edit block that sets GameRepository.GAME_LIST_VERSION_KEY to 4 in the
 * MutablePreferences bound by create. invoke builds a fresh copy for the given preferences, runs
 * its body at once and returns the unit value whatever the body yields.
 */
package app.account;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class SetDefaultRetryCount extends M2.h_2 implements T2.p_2 {
    public Object preferences;
    /**
     * Kept only so that create can pass it on to the new copy. The body does not read it.
     */
    public final GameRepository owner;

    public SetDefaultRetryCount(GameRepository gameRepo, K2.d_2 continuation) {
        super(2, continuation);
        this.owner = gameRepo;
    }

    @Override
    public final K2.d_2 create(Object obj, K2.d_2 continuation) {
        SetDefaultRetryCount setDefaultRetryCount = new SetDefaultRetryCount(owner, continuation);
        setDefaultRetryCount.preferences = obj;
        return setDefaultRetryCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetDefaultRetryCount setDefaultRetryCount = (SetDefaultRetryCount) create((MutablePreferences) obj, (K2.d_2) obj2);
        H2.h_2 unit = H2.h_2.a;
        setDefaultRetryCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        a.a_2.D(obj);
        Preferences.Key key = GameRepository.GAME_LIST_VERSION_KEY;
        // The value is stored as a boxed Integer under the key, replacing any value already there.
        mutablePreferences.set(key, Integer.valueOf(4));
        return H2.h_2.a;
    }
}
