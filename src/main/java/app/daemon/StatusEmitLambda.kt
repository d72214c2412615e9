/*
 * Emits the captured value on PrivacyPolicyLink.events, suspending while emit does; the scope is
 * unused.
 */
package app.daemon

import kotlinx.coroutines.CoroutineScope

class StatusEmitLambda(
    private val user: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit =
        PrivacyPolicyLink.events.emit(user)
}
