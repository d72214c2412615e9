package app.account

import android.content.Intent
import android.util.Log
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

internal class SystemMidLoader(private val repository: AccountRepository) {
    suspend operator fun invoke(): Any {
        Log.d("AccountRepository", "getSystemMid")
        return if (repository.accountManager().xiaomiAccount != null) {
            val intValue = repository.accountManager().xiaomiAccount?.name?.toLongOrNull()
            if (intValue != null) {
                // mid is set before the comparison, so it keeps the system value even when the
                // account has changed.
                repository.mid = intValue
                val storedMid = repository.midFlow.first()
                // No stored mid counts as a change too, and the stored mid is reset.
                if (storedMid != null && storedMid == intValue) {
                    SuccessResult(intValue)
                } else {
                    // The system account differs from the stored one
                    repository.dataStore.edit(ResetMidPrefs(2, null))
                    ErrorResult(AccountChanged)
                }
            } else {
                // A system account whose name isn't a number can't give a mid.
                ErrorResult(AccountUnavailable)
            }
        } else {
            // No system account: stored prefs are cleared before asking to add one.
            repository.dataStore.edit(ResetAccountPrefs(2, null))
            val addResult = suspendCoroutine<Intent?> { continuation ->
                repository.accountManager().addXiaomiAccount(
                    "YOUR_SERVICE_ID",
                    null,
                    AddAccountCallback(continuation),
                    null
                )
            }
            if (addResult != null) {
                // A non-null intent still fails this call, because the account isn't there yet.
                ErrorResult(AccountAddPending)
            } else {
                ErrorResult(AccountUnavailable)
            }
        }
    }
}
