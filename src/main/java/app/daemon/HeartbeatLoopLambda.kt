/*
 * Sends a HEARTBEAT status report every 300 000 ms until the scope's Job is inactive; with no Job
 * in the context the loop has no stop condition.
 */
package app.daemon

import app.account.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class HeartbeatLoopLambda(
    private val controller: GamingDaemonController,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.coroutineContext[Job]?.isActive != false) {
            delay(300000L)
            controller.reportStatus(NetworkState.HEARTBEAT)
        }
    }
}
