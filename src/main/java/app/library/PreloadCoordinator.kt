/*
 * Starts library initialization from the account repository's current shared state. A ready
 * ContentState goes straight to LibraryInitializer. LoadingState first waits, in parallel, for the
 * first ContentState and a 500 ms delay. Any other state returns without initializing.
 */
package app.library

import android.util.Log
import app.login.flow.ContentState
import app.session.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PreloadCoordinator(
    private val viewModel: LibraryViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        val result = viewModel.accountRepository.sharedState.value
        Log.d("LibraryViewModel", "initializePreload: accountRepository.initializeResult = ${result}")
        when (result) {
            is ContentState -> {
                LibraryInitializer(result.content, viewModel).run()
                return
            }
            LoadingState -> {
                // 同时等待账户结果和最短 500ms 延迟
                val accountDeferred: Deferred<Any?> = scope.async { AccountPreloader(viewModel).run() }
                val preloadDeferred: Deferred<Unit> = scope.async { PreloadDelay().run() }
                // Initialization starts only after both tasks finish, so it is never sooner than
                // 500 ms; if either task fails, awaitAll throws.
                awaitAll(accountDeferred, preloadDeferred)
                Log.d("LibraryViewModel", "initializePreload: await all done")
                LibraryInitializer((accountDeferred.await() as ContentState).content, viewModel).run()
            }
        }
    }
}
