package app.library

import app.account.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by GameEventCollector for each market event, as a block (status, owner, continuation). */
class DownloadStatusCoroutine(
    private val status: DownloadStatus,
    private val viewModel: LibraryViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LibraryEventHandler(status, viewModel).run()
}
