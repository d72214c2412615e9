/*
 * Asks the auth service to verify this uid for the first game in repository.callbacks and maps the
 * response to a FetchResult; any exception during the call is logged and becomes
 * ErrorResult(ErrorMessage).
 */
package app.account

import android.util.Log
import zenvario.AuthServices
import app.http.ApiClient
import app.http.HttpUtils
import kotlinx.coroutines.CoroutineScope

internal class LoginRunner(private val uid: Long, private val repository: AccountRepository) {
    private val TAG = "AccountRepository"

    suspend operator fun invoke(context: CoroutineScope): FetchResult {
        // An empty games list throws inside runCatching, so it also ends as a null response.
        val verifyResponse = runCatching {
            AuthServices.create(ApiClient.DEFAULT).verify(
                "7010",
                uid.toString(),
                null,
                "login",
                repository.callbacks.games.first().id,
                HttpUtils.randomHexString(),
                null,
                null,
                null,
                "BS_GAMECENTER"
            )
        }.onFailure { Log.e(TAG, "An exception was caught in runCatching", it) }.getOrNull()

        // Checks run top-down and the first match wins: a response that is both special and in
        // error yields SuccessResult(true).
        return if (verifyResponse == null) {
            ErrorResult(ErrorMessage)
        } else if (verifyResponse.isInvalidStatus()) {
            ErrorResult(SuccessMarker)
        } else if (verifyResponse.isSpecialStatus()) {
            SuccessResult(true)
        } else if (verifyResponse.hasError()) {
            ErrorResult(ErrorMessage)
        } else {
            val isAdult = verifyResponse.isAdult()
            if (isAdult != null) {
                SuccessResult(isAdult)
            } else {
                ErrorResult(ErrorMessage)
            }
        }
    }
}
