package app.privacy

suspend fun loadPrivacyData(viewModel: PrivacyViewModel) {
    val stateFlow = viewModel.stateFlow2
    val startLoading = true
    // Stays true during loading; an exception from either repository skips the reset below.
    stateFlow.value = startLoading
    val repo = viewModel.privacyRepository
    repo.load()
    val accountRepo = viewModel.accountRepository
    val result = accountRepo.initialize()
    val privacyResult = PrivacyResult(result)
    viewModel.sendEvent(privacyResult)
    val stopLoading = false
    stateFlow.value = stopLoading
}
