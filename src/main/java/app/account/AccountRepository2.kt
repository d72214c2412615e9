package app.account

import android.util.Log
import androidx.datastore.preferences.core.edit

class AccountRepository2(
    private val accountRepository: AccountRepository,
) {

    suspend fun getGameCenterId(
        fuid: Long
    ): OperationResult<Long> {
        Log.d("AccountRepository", "getFuidByMid")

        // An exception and a null response both end as ErrorResult(NullResult).
        val response = runCatching { SsoApiHolder[HttpConfig.DEFAULT].getFuidByMid(fuid.toString()) }
            .getOrElse { e ->
                Log.e("AccountRepository", "An exception was caught in runCatching", e)

                return ErrorResult(
                    NullResult
                )
            }
            ?: return ErrorResult(
                error = NullResult
            )

        // A known mid with an empty fuid means login is required. Otherwise the fuid is returned
        // without trying SSO.
        if (!response.isMidNotFound) {
            if (response.isEmptyFuid) {
                return ErrorResult(LoginRequired)
            }

            return SuccessResult(result = response.fuidValue)
        }

        Log.i(
            "AccountRepository",
            "getGameCenterId: Fuid not exists, trying to login via SSO"
        )

        accountRepository
            .dataStore
            .edit {
                // Clears the stored fuid before trying SSO, so any failure below leaves it at 0.
                it[AccountRepository.accountFuidKey] = 0
            }

        accountRepository
            .miLogin()
            .let { login ->
                val serviceToken = when (login) {
                    is SuccessResult -> (login as SuccessResult<String>).result

                    is ErrorResult ->
                        return ErrorResult(error = login.error)
                }

                Log.d("AccountRepository", "fetch mi service token")

                val userId = "20005"
                // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000.
                val timeStamp = System.currentTimeMillis() / 1000

                val response = runCatching {
                    SsoApiHolder[HttpConfig.DEFAULT].misso4web(
                        userId = userId,
                        serviceToken = serviceToken,
                        timeStamp = timeStamp
                    )
                }
                    .getOrElse { Log.e("AccountRepository", "An exception was caught in runCatching", it); return ErrorResult(NullResult) }
                    ?: return ErrorResult(NullResult)

                // A zero fuid is never cached; it ends as LoginRequired.
                if (
                    response.isSuccessfulLogin ||
                    response.fuid == 0L
                ) {
                    return ErrorResult(
                        error = LoginRequired
                    )
                }

                // Only midCache receives the new fuid; the datastore entry cleared above stays 0.
                accountRepository
                    .midCache = response.fuid

                return SuccessResult(
                    result = response.fuid
                )
            }
    }
}
