/*
 * Preferences edit block that records agreement to the privacy policy. It sets privacyPolicyKey to
 * true in the MutablePreferences bound by create, and invoke runs that write at once and returns
 * the unit value.
 */
package app.account;

import androidx.datastore.preferences.core.MutablePreferences;

public final class PrivacyFlagMarker extends M2.h_2 implements T2.p_2 {
    public Object preferences;

    public PrivacyFlagMarker(int arity, K2.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final K2.d_2 create(Object obj, K2.d_2 continuation) {
        // create always uses arity 2, whatever arity the current instance was built with.
        PrivacyFlagMarker privacyFlagMarker = new PrivacyFlagMarker(2, continuation);
        privacyFlagMarker.preferences = obj;
        return privacyFlagMarker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PrivacyFlagMarker privacyFlagMarker = (PrivacyFlagMarker) create((MutablePreferences) obj, (K2.d_2) obj2);
        H2.h_2 unit = H2.h_2.a;
        privacyFlagMarker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.D(obj);
        ((MutablePreferences) this.preferences).set(PrivacyPreferenceKeys.privacyPolicyKey, Boolean.TRUE);
        return H2.h_2.a;
    }
}
