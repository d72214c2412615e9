/*
 * Sets privacyPolicyAgreedKey to true in the holder's data store and returns the preferences
 * produced by that edit.
 */
package app.account

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.daemon.privacyPolicyAgreedKey

class PreferencesResetter(private val holder: SettingsRefresher) {
    suspend fun reset(): Preferences {
        return holder.dataStore.edit { it[privacyPolicyAgreedKey] = true }
    }
}
