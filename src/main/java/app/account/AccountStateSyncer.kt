package app.account

import app.login.flow.ContentState
import app.session.LoadingState

internal class AccountStateSyncer(private val repository: AccountRepository) {

    suspend operator fun invoke() {
        // Loading goes out first so observers see it while initialize runs.
        repository._sharedState.emit(LoadingState)
        val result = repository.initialize()
        repository._sharedState.emit(ContentState(result))
    }
}
