/*
 * Holds the DataStore boolean key under which agreement to the privacy policy is stored.
 */
package app.account;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class PrivacyPreferenceKeys {

    public static final Preferences.Key<Boolean> privacyPolicyKey = PreferencesKeys.booleanKey("privacy_policy_agreed");
}
