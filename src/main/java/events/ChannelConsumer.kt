package events

import app.state.EventCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import widget.ViewDelegate

/**
 * The consumer of a ViewDelegate event queue (type 20): each queued block runs in turn, with a
 * second's pause after it (EventCollector's default kind).
 */
class ChannelConsumer(
    private val delegate: ViewDelegate,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (delegate.target as ReceiveChannel<Any?>).consumeAsFlow().collect(EventCollector(delegate, 12))
    }
}
