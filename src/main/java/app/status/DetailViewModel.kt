/*
 * onEmit treats its value as a TitleUpdater, finds the game with that id among the repository's
 * games and launches StatusReporter for that game's package in viewModelScope. versionText is the
 * writable state behind the read-only uiState; events and intents expose the base class's
 * stateHolder and stateFlow.
 */
package app.status

import androidx.lifecycle.viewModelScope
import app.account.GameRepository
import app.account.PackageSigningHelper
import app.state.FlowViewModel
import gamedetail.TitleUpdater
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The game detail screen's view model: the version text shown on its button. */
class DetailViewModel(
    @JvmField val packageManager: PackageSigningHelper,
    @JvmField val appRepository: GameRepository,
) : FlowViewModel() {

    @JvmField
    val versionText = MutableStateFlow<String?>(null)

    @JvmField
    val uiState: StateFlow<String?> = versionText.asStateFlow()

    @JvmField
    val events: SharedFlow<Any?> = stateHolder

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val intents = stateFlow as Channel<TitleUpdater>

    override fun onEmit(value: Any?) {
        val intent = value as TitleUpdater
        // An id that matches no game ends here and launches nothing.
        val game = appRepository.games.find { it.id == intent.gameId } ?: return
        viewModelScope.launch { StatusReporter(this@DetailViewModel, game.packageName).run() }
    }
}
