/*
 * Requests a registration code using the repository's fuid and the given account id and token,
 * then turns the reply into an adult flag. A thrown call, a blocked user or an unknown adult value
 * gives null, and a rejected user gives a failure. Otherwise the flag is stored on the repository
 * and in its data store, and returned as a success.
 */
package app.account

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import zenvario.AuthService
import zenvario.AuthServices
import app.http.ApiClient
import com.google.gson.Gson

class AccountIdentityUpdater(
    private val repository: AccountRepository,
    private val accountId: String,
    private val accountToken: String
) {
    suspend fun update(): Result<Boolean?>? {
        // The mask leaves every other field at its default (pid "7010", a fresh nonce, the rest
        // null).
        val auth = AuthService.RegisterParameters(
            null, repository.fuid.toString(), null, accountId, "id", null, accountToken, null, "1",
            null, null, null, null, null, null, null, 65189, null
        )

        val userResult = runCatching {
            val service = AuthServices.create(ApiClient.DEFAULT)
            val req = Gson().toJson(auth)
            service.requestRegCode(req)
        }.onFailure {
            Log.e("AccountRepository", "An exception was caught in runCatching", it)
        }
        // Exceptions from building or sending the request are logged above and become a null
        // result.
        val user = userResult.getOrNull() ?: return null
        // Rejection is checked before blocking, so a user that is both gives the failure, not
        // null.
        if (user.isRejected()) {
            return Result.failure(Throwable("Invalid identity"))
        }
        if (user.isBlocked()) {
            return null
        }
        val isAdult = user.isAdult() ?: return null

        // The in-memory flag is set before the data store edit, so it is already changed if the
        // edit throws.
        repository.adult = isAdult
        val setAdult = PrivacyFlagUpdater(isAdult, null)
        repository.dataStore.edit(setAdult as suspend (MutablePreferences) -> Unit)

        return Result.success(isAdult)
    }
}
