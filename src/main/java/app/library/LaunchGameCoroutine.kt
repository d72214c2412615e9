package app.library

import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A package missing from the repository ends the launch without any event.
 */
suspend fun LibraryViewModel.launchGame(scope: CoroutineScope, item: LibraryGame) {
    val packageName = item.packageName
    val game = gameRepository.findGameByPackage(packageName) ?: return
    val status = getGameStatus(packageName, true)

    // Only ready or update-available games can be launched; anything else is written back to the list
    if (status != StateMachine.ReadyState.READY && status !is StateMachine.UpdateAvailable) {
        LibraryViewModel.updateGame(gameListState, packageName) { it.copy(status = status) }
        return
    }

    refreshingState.value = true

    // Stays null when the play-time check is skipped, so the launch request carries no limit.
    var remainingMillis: Long? = null
    if (accountRepository.zenvaRioEnabled == false) {
        Log.i("LibraryViewModel", "launchGame: anti-addiction check triggered")
        val check = zenvaRioRepository.checkPlayTime(game, true, 0L)
        if (check == null) {
            sendEvent(LibraryEvent.ShowZenvaRioNotice(reason = 0))
            scope.launch {
                launching = false
            }
            return
        }

        val playableMillis = check.leftMillis
        Log.i("LibraryViewModel", "launchGame: remaining playable duration is $playableMillis ms")

        // More than ten seconds of play time must remain
        if (check.restricted || playableMillis <= 10000L) {
            sendEvent(LibraryEvent.ShowZenvaRioNotice(reason = 1))
            scope.launch {
                launching = false
            }
            return
        }

        remainingMillis = playableMillis
    }

    // Without a launcher activity, a bare ACTION_MAIN intent limited to the package is used
    // instead.
    val launchIntent = (localAppManager.packageManager
        .getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_MAIN).setPackage(packageName))
        .apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

    sendEvent(LibraryEvent.LaunchGameRequest(launchIntent, game, remainingMillis))
    scope.launch {
        launching = false
    }
}
