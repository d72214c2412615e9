/*
 * Sends the StartupCheck library event through the view model.
 */
package app.library

suspend fun LibraryViewModel.startupCheck() {
    sendEvent(LibraryEvent.StartupCheck)
}
