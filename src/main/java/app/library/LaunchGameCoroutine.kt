/*
 * Launches a library game after checking its status and, for accounts whose adult flag is false,
 * their remaining play time. A refusal either emits a notice or writes the status back to the
 * list. Once refreshingState is set, every path clears it in a launched coroutine.
 */
package app.library

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun LibraryViewModel.launchGame(scope: CoroutineScope, item: LibraryGame) {
    val packageName = item.packageName
    val game = gameRepository.findGameByPackage(packageName) ?: return
    val status = getGameStatus(packageName, true)

    // Only ready or update-available games can be launched; anything else is written back to the list
    if (status != ReadyState.READY && status !is UpdateAvailable) {
        LibraryViewModel.updateGameItem(gameListState, packageName) { LibraryGame.copyWithStatus(it, status) }
        return
    }

    refreshingState.value = true

    // Stays null unless adult is false, in which case it carries the playable milliseconds into
    // LaunchGameRequest.
    var remainingMillis: Long? = null
    if (accountRepository.adult == false) {
        Log.i("LibraryViewModel", "launchGame: anti-addiction check triggered")
        val check = zenvaRioRepository.submitPlayRecord(game, true, 0L)
        // A null result shows notice 0, while a restriction or too little time shows notice 1
        // below.
        if (check == null) {
            emitValue(ShowZenvaRioNotice(0))
            scope.launch {
                refreshingState.value = false
            }
            return
        }

        val playableMillis = check.leftMillis
        Log.i("LibraryViewModel", "launchGame: remaining playable duration is $playableMillis ms")

        // More than ten seconds of play time must remain
        if (check.restricted || playableMillis <= 10000L) {
            emitValue(ShowZenvaRioNotice(1))
            scope.launch {
                refreshingState.value = false
            }
            return
        }

        remainingMillis = playableMillis
    }

    // Falls back to a MAIN intent bound to the package when no launch intent exists. NEW_TASK
    // starts the game in its own task.
    val launchIntent = (localAppManager.packageManager
        .getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_MAIN).setPackage(packageName))
        .apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    emitValue(LaunchGameRequest(launchIntent, game, remainingMillis))
    scope.launch {
        refreshingState.value = false
    }
}
