/*
 * Runs one send on the held source when invoked in a coroutine and returns the outcome as a
 * SendResult.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope

class SuspendCallCoroutine(
    @JvmField val source: AccountSource
) : suspend (CoroutineScope) -> SendResult {

    // A failed send is wrapped instead of thrown.
    override suspend fun invoke(scope: CoroutineScope): SendResult {
        val outcome = runCatching { this.source.send(Unit) }
        // This stays Unit on success, so whatever the send returns is dropped.
        var value: Any = Unit
        if (outcome.isFailure) {
            value = FailureValue(outcome.exceptionOrNull())
        }
        return SendResult(value)
    }
}
