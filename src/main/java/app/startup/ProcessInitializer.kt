/*
 * Starts account state syncing in the process lifecycle scope, only when privacy has been agreed.
 */
package app.startup

import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.AccountStateSyncer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ProcessInitializer(private val viewModel: AnimationUiState) {
    suspend operator fun invoke() {
        if (viewModel.privacyAgreed.first()) {
            val accountRepo = viewModel.accountRepository
            Log.d("AccountRepository", "initializeWithProcess")
            // Launched rather than awaited, so invoke returns at once and syncing outlives the
            // caller's coroutine.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                AccountStateSyncer(accountRepo).invoke()
            }
        }
    }
}
