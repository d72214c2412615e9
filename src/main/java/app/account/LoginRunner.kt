package app.account

import android.util.Log
import zenvario.AuthServices
import app.network.ServerConfig
import kotlinx.coroutines.CoroutineScope

internal class LoginRunner(private val uid: Long, private val repository: AccountRepository) {
    private val TAG = "AccountRepository"

    suspend operator fun invoke(context: CoroutineScope): Any {
        // An empty games list or a failed call ends up here as null and is reported as
        // LoginFailed.
        val verifyResponse = runCatching {
            AuthServices.create(ServerConfig).verify(
                uid = uid.toString(),
                action = "login",
                gameId = repository.context.games().first().appId
            )
        }.onFailure { Log.e(TAG, "An exception was caught in runCatching", it) }.getOrNull()

        // Checks run in this order: invalid status wins over special status, and special status
        // counts as adult even when the response also reports an error.
        return if (verifyResponse == null) {
            ErrorResult(LoginFailed)
        } else if (verifyResponse.isInvalidStatus()) {
            ErrorResult(InvalidLoginStatus)
        } else if (verifyResponse.isSpecialStatus()) {
            SuccessResult(true)
        } else if (verifyResponse.hasError()) {
            ErrorResult(LoginFailed)
        } else {
            val isAdult = verifyResponse.getIsAdult()
            if (isAdult != null) {
                SuccessResult(isAdult)
            } else {
                ErrorResult(LoginFailed)
            }
        }
    }
}
