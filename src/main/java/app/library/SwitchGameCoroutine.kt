/*
 * Sets the current page first, then emits that game's status and type.
 */
package app.library

suspend fun LibraryViewModel.switchGame(index: Int) {
    currentPage = index
    pendingGameState.emit(getCurrentGame()?.status)
    selectedGameState.emit(getCurrentGame()?.type)
}
