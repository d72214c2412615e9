/*
 * Looks up the fuid mapped to the given fuid value through the SSO API. When the server reports
 * the mid as not found, it clears the stored fuid, gets a service token from
 * accountRepository.miLogin and asks gameCenterSSO for a fuid instead. Exceptions, null responses
 * and unexpected login results end as ErrorResult(NullResult). A login ErrorResult is passed on
 * with its own error, and a server answer with no usable fuid ends as ErrorResult(EmptyResult).
 */
package app.account

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.http.ApiClient
import zenvario.SsoApiHolder

class AccountRepository2(
    private val accountRepository: AccountRepository,
) {

    suspend fun getGameCenterId(
        fuid: Long
    ): FetchResult {
        Log.d("AccountRepository", "getFuidByMid")

        // Thrown exceptions and a null body both become ErrorResult(NullResult), so the caller
        // cannot tell them apart.
        val response = runCatching { SsoApiHolder.getApi(ApiClient.DEFAULT).getFuidByMid(fuid.toString()) }
            .getOrElse { e ->
                Log.e("AccountRepository", "An exception was caught in runCatching", e)

                return ErrorResult(
                    NullResult
                )
            }
            ?: return ErrorResult(
                NullResult
            )

        if (!response.isMidNotFound) {
            // A found mapping whose fuid is 0 counts as no account rather than as a valid id.
            if (response.fuid == 0L) {
                return ErrorResult(EmptyResult)
            }

            return SuccessResult(response.fuid)
        }

        Log.i(
            "AccountRepository",
            "getGameCenterId: Fuid not exists, trying to login via SSO"
        )

        // The persisted fuid is reset to 0 before SSO starts, so the datastore no longer holds the
        // old value whatever the login outcome.
        accountRepository
            .dataStore
            .edit {
                it[AccountRepository.accountFuidKey] = 0
            }

        accountRepository
            .miLogin()
            .let { login ->
                val serviceToken = when (login) {
                    is SuccessResult -> login.result as String

                    is ErrorResult ->
                        return ErrorResult(login.error)
                    else -> return ErrorResult(NullResult)
                }

                Log.d("AccountRepository", "fetch mi service token")

                val userId = "20005"
                // Whole Unix seconds: for example, 1700000000123 ms becomes 1700000000.
                val timeStamp = System.currentTimeMillis() / 1000

                val response = runCatching {
                    SsoApiHolder.getApi(ApiClient.DEFAULT).gameCenterSSO(
                        userId,
                        fuid.toString(),
                        serviceToken,
                        "0",
                        "0",
                        timeStamp
                    )
                }
                    .getOrElse { Log.e("AccountRepository", "An exception was caught in runCatching", it); return ErrorResult(NullResult) }
                    ?: return ErrorResult(NullResult)

                // A zero fuid is never cached; it ends as EmptyResult (login required).
                if (
                    !response.isSuccess ||
                    response.fuid == 0L
                ) {
                    return ErrorResult(
                        EmptyResult
                    )
                }

                // Only the in-memory fuid receives the new fuid; the datastore entry cleared above stays 0.
                accountRepository
                    .fuid = response.fuid

                return SuccessResult(
                    response.fuid
                )
            }
    }
}
