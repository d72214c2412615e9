/*
 * Waits half a second, then puts the repository's masked account name into the view model's
 * account state and clears its loading flag, so loading stays shown until the name is in place.
 */
package app.login.flow2

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by AccountViewModel as a block (owner, continuation). */
class DelayedLoginReset @JvmOverloads constructor(
    private val viewModel: AccountViewModel,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(500)
        val vm = viewModel
        vm.accountState.value = vm.accountRepository.getMaskedAccountName()
        vm.loadingState.value = false
    }
}
