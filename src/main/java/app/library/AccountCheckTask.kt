/*
 * Opens the store details page for one library game and, when that call returns false, updates the
 * game's list item from the prepared details through StatusUpdateFunction.
 */
package app.library

import kotlin.coroutines.Continuation

/** Queued on the view model's serial event queue, as InstallStatusCoroutine builds it. */
class AccountCheckTask(
    val request: LibraryGame,
    val viewModel: LibraryViewModel,
    val details: UpdateState,
    completion: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() = run()

    suspend fun run() {
        val packageName: String = request.packageName
        // The second argument is true only when the game's current status is UpdateAvailable.
        val openResult: Boolean = viewModel.miMarketRepository.openDetails(
            packageName,
            request.status is UpdateAvailable
        )
        if (!openResult) {
            LibraryViewModel.updateGameItem(viewModel.gameListState, packageName, StatusUpdateFunction(details, 3) as (LibraryGame) -> LibraryGame)
        }
    }
}
