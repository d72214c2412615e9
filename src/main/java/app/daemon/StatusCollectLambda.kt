/*
 * Builds a callback flow fed by a ConnectedShellObserver over the manager's caseStates and hands
 * each value to an EventCollector, suspending while the flow runs.
 */
package app.daemon

import app.account.ConnectedShellObserver
import app.state.EventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

class StatusCollectLambda(
    private val id: AppStateManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        callbackFlow {
            ConnectedShellObserver(
                id.caseStates,
            ).run(this)
        }.collect(EventCollector(id, 2))
    }
}
