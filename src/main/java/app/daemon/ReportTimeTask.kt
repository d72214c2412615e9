/*
 * Makes a single play-time report via the owner's reportTime(), ignoring the scope argument.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

/**
 * 上报游戏时长
 */
class ReportTimeTask(
    private val owner: GamingDaemonController,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        owner.reportTime()

}
