/*
 * Compares the stored game list version with the current constant. When they differ, it notifies
 * observers of the games provider URI and then saves the current version, so each version change
 * notifies only once.
 */
package app.account

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.edit
import app.daemon.appPreferences
import kotlinx.coroutines.flow.first

class GameListSyncer(
    private val repository: GameRepository,
) {

    suspend fun sync() {

        // Processes whose name ends in :remote skip the check, so they neither notify nor write
        // the version.
        if (Application.getProcessName().endsWith(":remote")) {
            return
        }

        // The read goes through repository.dataStore and the write through appPreferences, which
        // GameRepository defines as the same preferences.
        val prevVersion = repository.dataStore.first()[GameRepository.GAME_LIST_VERSION_KEY]

        // A missing key reads as null, which also differs from the constant, so a first run always
        // notifies.
        if (prevVersion != GameRepository.CURRENT_GAME_LIST_VERSION) {
            Log.d(
                "GameRepository",
                "Game list version changed, notifying GameContentProvider " +
                        "(prev = $prevVersion, current = ${GameRepository.CURRENT_GAME_LIST_VERSION})"
            )
            repository.appContext.contentResolver.notifyChange(
                Uri.parse("content://com.xiaomi.bsgamecenter.provider.games"),
                null
            )
            repository.appContext.appPreferences.edit {
                it[GameRepository.GAME_LIST_VERSION_KEY] = GameRepository.CURRENT_GAME_LIST_VERSION
            }
        }
    }
}
