/*
 * Emits up to two events on the manager's shared flow in a fixed order: the status event when
 * present, then the progress event.
 */
package app.account

import android.util.Log

class EventFlowEmitter(
    private val imperativeEvent: DownloadStatus?,
    private val flowEvent: DownloadProgress,
    private val manager: MarketManager
) {
    suspend fun emit() {
        if (imperativeEvent != null) {
            Log.d("MiMarketRepository", "eventFlow <-- imperativeEventFlow <-- $imperativeEvent")
            // Each emit suspends until current subscribers take the value.
            manager.flow.emit(imperativeEvent)
        }
        Log.d("MiMarketRepository", "eventFlow <-- imperativeEventFlow <-- $flowEvent")
        manager.flow.emit(flowEvent)
    }
}
