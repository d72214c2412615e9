package app.daemon

import kotlinx.coroutines.CoroutineScope

class HeartbeatReportLambda(
    private val user: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Posts the captured user through PrivacyPolicyLink; the scope argument is unused.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        PrivacyPolicyLink.post(user)
}
