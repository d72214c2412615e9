/*
 * Reports play time once through the controller's reportTime(); the scope argument is unused.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

class ReportTimeLambda(
    private val account: GamingDaemonController,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        account.reportTime()

}
