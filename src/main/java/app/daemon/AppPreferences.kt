/*
 * Declares the app's single preferences DataStore, stored under the name "preferences", plus the
 * privacy-consent key; the JvmName lets Java call `from` as AppPreferences.from(context).
 */
@file:JvmName("AppPreferences")

package app.daemon

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * 应用偏好存储
 */
val Context.appPreferences: DataStore<Preferences> by preferencesDataStore(
    name = "preferences",
    corruptionHandler = ReplaceFileCorruptionHandler {
        // A corrupt file is replaced by empty preferences, so every key, including privacy
        // consent, then reads as absent.
        emptyPreferences()
    },
)

/**
 * 隐私政策是否同意
 */
val privacyPolicyAgreedKey: Preferences.Key<Boolean> = booleanPreferencesKey("privacy_policy_agreed")

/**
 * The preferences store, for Java callers.
 */
fun from(context: Context): DataStore<Preferences> = context.appPreferences
