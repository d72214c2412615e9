/*
 * Holds launching true for one second, then clears it.
 */
package app.library

import kotlinx.coroutines.delay

suspend fun LibraryViewModel.throttle() {
    launching = true
    delay(1000L)
    launching = false
}
