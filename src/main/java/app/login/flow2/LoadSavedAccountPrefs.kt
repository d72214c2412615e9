/*
 * Calls saveAccountMid with false and runs the repository's initialization. It then passes that
 * result to the view model wrapped in LoginResultWrapper, and only after that turns the loading
 * flag off.
 */
package app.login.flow2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by AccountViewModel as a block (owner, continuation). */
class LoadSavedAccountPrefs @JvmOverloads constructor(
    private val viewModel: AccountViewModel,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val vm = viewModel
        val repo = vm.accountRepository
        repo.saveAccountMid(false)
        val initResult = repo.initialize()
        vm.emitValue(LoginResultWrapper(initResult))
        vm.loadingState.value = false
    }
}
