package app.account;

import androidx.datastore.preferences.core.MutablePreferences;

/**
 * Stores the given flag under AccountRepository.isAdultKey, replacing any earlier value.
 */
public final class PrivacyFlagUpdater extends M2.h_2 implements T2.p_2 {
    public Object preferences;
    public final boolean flag;

    public PrivacyFlagUpdater(boolean z, K2.d_2 continuation) {
        super(2, continuation);
        this.flag = z;
    }

    @Override
    public final K2.d_2 create(Object obj, K2.d_2 continuation) {
        PrivacyFlagUpdater privacyFlagUpdater = new PrivacyFlagUpdater(this.flag, continuation);
        privacyFlagUpdater.preferences = obj;
        return privacyFlagUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once, and the caller always gets H2.h_2.a back, whatever invokeSuspend
        // returns.
        PrivacyFlagUpdater privacyFlagUpdater = (PrivacyFlagUpdater) create((MutablePreferences) obj, (K2.d_2) obj2);
        H2.h_2 unit = H2.h_2.a;
        privacyFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.D(obj);
        ((MutablePreferences) this.preferences).set(AccountRepository.isAdultKey, this.flag);
        return H2.h_2.a;
    }
}
