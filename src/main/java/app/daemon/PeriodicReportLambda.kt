/*
 * Calls reportTime() every 300 000 ms until the scope's Job goes inactive; since reportTime
 * suspends, each cycle lasts the delay plus the report.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 定期上报游戏时长
 */
class PeriodicReportLambda(
    private val owner: GamingDaemonController,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.coroutineContext[Job]?.isActive != false) {
            delay(300000L)
            owner.reportTime()
        }
    }
}
