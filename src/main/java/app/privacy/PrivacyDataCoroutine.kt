/*
 * Loads privacy data for the view model in one suspending pass: it raises the stateFlow2 flag,
 * refreshes privacy settings, initializes the account repository, emits the result wrapped in
 * PrivacyResult, then lowers the flag.
 */
package app.privacy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun loadPrivacyData(viewModel: PrivacyViewModel) {
    val stateFlow = viewModel.stateFlow2
    val startLoading = true
    stateFlow.value = startLoading
    val repo = viewModel.privacyRepository
    repo.refreshSettings()
    val accountRepo = viewModel.accountRepository
    val result = accountRepo.initialize()
    val privacyResult = PrivacyResult(result)
    viewModel.emitValue(privacyResult)
    val stopLoading = false
    stateFlow.value = stopLoading
}

/** Launched by its Java caller as a block (owner, continuation). */
class PrivacyDataCoroutine @JvmOverloads constructor(
    private val viewModel: PrivacyViewModel,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion arguments are never used; invoking the block only runs
     * loadPrivacyData on the stored view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadPrivacyData(viewModel)
}
