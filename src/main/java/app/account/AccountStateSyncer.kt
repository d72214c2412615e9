package app.account

import app.login.flow.ContentState

internal class AccountStateSyncer(private val repository: AccountRepository) {

    suspend operator fun invoke() {
        // Loading goes out first so observers see it while fetchState runs.
        repository.agreementFlow.emit(ContentState.Loading)
        val result = repository.fetchState()
        repository.agreementFlow.emit(ContentState.Loaded(result))
    }
}
