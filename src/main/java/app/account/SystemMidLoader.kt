/*
 * Resolves the mid from the system account and keeps the stored account keys in line with it.
 * Without a system account it clears the stored keys and asks the account manager to add one,
 * reporting RequireSystemLogin only when an intent comes back.
 */
package app.account

import android.accounts.AccountManagerCallback
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import android.util.Log
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.first

internal class SystemMidLoader(private val repository: AccountRepository) {
    suspend operator fun invoke(): FetchResult {
        Log.d("AccountRepository", "getSystemMid")
        return if (repository.getAccountManager().xiaomiAccount != null) {
            val intValue = repository.getAccountManager().xiaomiAccount?.name?.toLongOrNull()
            if (intValue != null) {
                // mid is set before the comparison, so it holds the system value even on a
                // mismatch.
                repository.mid = intValue
                val storedMid = repository.midFlow.first()
                // Example: name "12345" with stored 12345 gives SuccessResult(12345); a stored
                // null or other value clears fuid and isAdult but leaves the mid key.
                if (storedMid != null && storedMid == intValue) {
                    SuccessResult(intValue)
                } else {
                    // The system account differs from the stored one
                    repository.dataStore.edit { it.remove(AccountRepository.accountFuidKey); it.remove(AccountRepository.isAdultKey) }
                    ErrorResult(EmptyResult)
                }
            } else {
                ErrorResult(ErrorMessage)
            }
        } else {
            repository.dataStore.edit { it.remove(AccountRepository.accountMidKey); it.remove(AccountRepository.accountFuidKey); it.remove(AccountRepository.isAdultKey) }
            // The callback resumes with the bundle's "intent"; an exception from future.result
            // becomes null instead of failing the coroutine.
            val addResult = suspendCoroutine<Intent?> { continuation ->
                repository.getAccountManager().addXiaomiAccount(
                    "YOUR_SERVICE_ID",
                    null,
                    AccountManagerCallback<Bundle> { future -> continuation.resume(runCatching { BundleCompat.getParcelable(future.result, "intent", Intent::class.java) }.getOrNull()) },
                    null
                )
            }
            if (addResult != null) {
                ErrorResult(RequireSystemLogin)
            } else {
                ErrorResult(ErrorMessage)
            }
        }
    }
}
