/*
 * Asks miMarketRepository to resolve the package names of every listed game.
 */
package app.library

suspend fun LibraryViewModel.collectPackages() {
    val packages = gameListState.value.map(LibraryGame::packageName)
    miMarketRepository.resolveList(ArrayList(packages))
}
