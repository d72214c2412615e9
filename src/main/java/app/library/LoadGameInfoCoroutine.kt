/*
 * Emits a detail event for the game's cached entry, if one exists.
 */
package app.library

suspend fun LibraryViewModel.loadGameInfo(item: LibraryGame) {
    val game = gameRepository.findCachedGameByPackage(item.packageName) ?: return
    emitValue(ShowDetail(game))
}
