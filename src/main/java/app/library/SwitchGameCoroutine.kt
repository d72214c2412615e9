package app.library

suspend fun LibraryViewModel.switchGame(index: Int) {
    // Set before both emits so they read the new selection.
    selectedIndex = index
    pendingGameState.emit(getSelectedGame()?.status)
    selectedGameState.emit(getSelectedGame()?.type)
}
