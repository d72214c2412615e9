package app.login.flow2

class LoadSavedAccountPrefs(private val viewModel: AccountViewModel) {
    suspend fun run() {
        val vm = viewModel
        val repo = vm.accountRepository
        repo.saveAccountMid(false)
        val initResult = repo.refreshAccountState()
        // The result is emitted before loading ends, so collectors see it first.
        vm.emitValue(LoginResultWrapper(initResult))
        vm.loadingState.value = false
    }
}
