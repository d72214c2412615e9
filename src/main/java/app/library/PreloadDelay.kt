/*
 * Suspends for 500 ms, which sets the preload's shortest wait.
 */
package app.library

import kotlinx.coroutines.delay

class PreloadDelay {

    suspend fun run() {
        delay(500)
    }
}
