package app.daemon

import kotlinx.coroutines.CoroutineScope

class HeartbeatReportLambda(
    private val user: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits the captured user on the app event bus; the scope argument is unused.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        EventBusKt.events.emit(user)
}
