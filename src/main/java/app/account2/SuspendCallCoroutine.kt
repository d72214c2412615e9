package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

@OptIn(InternalCoroutinesApi::class)
class SuspendCallCoroutine(
    @JvmField val source: SendChannel<Any?>
) : suspend (CoroutineScope) -> ChannelResult<Unit> {

    // A failed send is wrapped instead of thrown.
    override suspend fun invoke(scope: CoroutineScope): ChannelResult<Unit> {
        val outcome = runCatching { this.source.send(Unit) }
        // Unit marks success. On failure this holds the caught exception.
        var value: ChannelResult<Unit> = ChannelResult.success(Unit)
        if (outcome.isFailure) {
            value = ChannelResult.closed(outcome.exceptionOrNull())
        }
        return value
    }
}
