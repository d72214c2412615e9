package app.realname

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.state.FlowViewModel
import kotlinx.coroutines.launch

/** The real-name register screen's view model; its results go out on stateHolder. */
class RealNameViewModel(@JvmField val repository: AccountRepository) : FlowViewModel() {

    /** Sends the name and ID number to the account server. */
    fun submit(name: String, idNumber: String) {
        viewModelScope.launch(block = RealNameRegisterCoroutine(this, name, idNumber))
    }

    suspend fun showResult(result: RealNameResult) {
        emitValue(result)
    }
}
