package app.account

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.account.PreferencesResetter
import app.daemon.privacyPolicyAgreedKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class SettingsRefresher(val dataStore: DataStore<Preferences>) {

    // <editor-fold desc="DataStore Keys & Flows">
    val settingsFlow = dataStore.data.map { it[privacyPolicyAgreedKey] }

    // </editor-fold>

    suspend fun refreshSettings() {
        // Refreshing delegates to PreferencesResetter.reset on the IO dispatcher, off
        // the caller's thread.
        withContext(Dispatchers.IO) { PreferencesResetter(this@SettingsRefresher).reset() }
    }

}
