package app.account

import android.util.Log
import androidx.datastore.preferences.core.edit
import zenvario.AuthService
import zenvario.AuthServices
import app.http.ApiClient
import app.util.JsonUtils

class AccountIdentityUpdater(
    private val repository: AccountRepository,
    private val accountId: String,
    private val accountToken: String
) {
    /**
     * Returns null when the request throws, is pending or gives no adult flag, and a failure when
     * it is rejected.
     */
    suspend fun update(): Result<Boolean?>? {
        val auth = AuthService.RegisterParameters(
            uid = repository.fuid.toString(),
            name = accountId,
            identityType = "id",
            identity = accountToken,
            verifyType = "1"
        )

        val userResult = runCatching {
            val service = AuthServices.create(ApiClient.DEFAULT)
            val req = JsonUtils.json(auth)
            service.requestRegCode(req)
        }.onFailure {
            Log.e("AccountRepository", "An exception was caught in runCatching", it)
        }
        // Request errors were already logged, so they end as null rather than as a failure.
        val user = userResult.getOrNull() ?: return null
        if (user.isRejected()) {
            return Result.failure(Throwable("Invalid identity"))
        }
        if (user.isPending()) {
            return null
        }
        val isAdult = user.getIsAdult() ?: return null

        // The flag is kept in memory and also written to the data store before success is
        // returned.
        repository.adult = isAdult
        val setAdult = PrivacyFlagUpdater(isAdult)
        repository.dataStore.edit(setAdult)

        return Result.success(isAdult)
    }
}
