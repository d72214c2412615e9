package app.daemon

import app.account.ConnectedShellObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

class StatusCollectLambda(
    private val id: AppStateManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Suspends while the callback flow keeps emitting; each caseStates value is handed to
        // EventCollector.
        callbackFlow(
            ConnectedShellObserver(
                id.caseStates,
                null,
            )
        ).collect(EventCollector(id, 2))
    }
}
