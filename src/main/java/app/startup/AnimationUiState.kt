package app.startup

import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.SettingsRefresher
import app.state.FlowViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The splash screen's view model: the stored privacy consent, and on the screen's first start
 * (any intent) the account sync that consent allows.
 */
class AnimationUiState(
    settingsRefresher: SettingsRefresher,
    val accountRepository: AccountRepository,
) : FlowViewModel() {

    val privacyAgreed: Flow<Boolean> = settingsRefresher.settingsFlow.map { it == true }

    override fun onEmit(value: Any?) {
        viewModelScope.launch { ProcessInitializer(this@AnimationUiState).invoke() }
    }
}
