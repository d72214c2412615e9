/*
 * Emits an update dialog event with the change log and forced flag.
 */
package app.library

suspend fun LibraryViewModel.reportGameState(state: UpdateAvailable) {
    emitValue(ShowGameUpdateDialog(state.changeLog, state.isForcedUpdate))
}
