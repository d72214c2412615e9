package app.library

suspend fun LibraryViewModel.reportGameState(state: StateMachine.UpdateAvailable) {
    // Changelog and forced flag are passed to the dialog unchanged.
    sendEvent(LibraryEvent.ShowGameUpdateDialog(state.changeLog, state.isForcedUpdate))
}
