package app.login.flow2

import kotlinx.coroutines.delay

class DelayedLoginReset(private val viewModel: AccountViewModel) {
    suspend fun run() {
        // Waits 500 ms, then shows the masked account name and ends loading.
        delay(500)
        val vm = viewModel
        vm.accountState.value = vm.accountRepository.getMaskedAccountName()
        vm.loadingState.value = false
    }
}
