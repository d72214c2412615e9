package app.daemon

import kotlinx.coroutines.CoroutineScope

class StatusEmitLambda(
    private val user: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits the captured value on the app event bus, and may suspend; scope is unused.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        EventBusKt.events.emit(user)
}
