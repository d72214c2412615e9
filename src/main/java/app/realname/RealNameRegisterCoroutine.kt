/*
 * Runs real-name registration with two strings through AccountIdentityUpdater on the IO
 * dispatcher, then reports one of three outcomes to the view model.
 */
package app.realname

import app.account.AccountIdentityUpdater
import app.account.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealNameRegisterCoroutine(
    @JvmField val owner: RealNameViewModel,
    @JvmField val first: String,
    @JvmField val second: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: AccountRepository = this.owner.repository
        // withContext resumes on the caller's dispatcher afterwards, so showResult runs there and
        // not on IO.
        val result: Result<Boolean?>? = withContext(Dispatchers.IO) { AccountIdentityUpdater(repository, first, second).update() }
        // A null result gives RealNameFailure(true), and a failed result gives
        // RealNameFailure(false).
        if (result == null) {
            this.owner.showResult(RealNameFailure(true))
        } else {
            if (result.isFailure) {
                this.owner.showResult(RealNameFailure(false))
            } else {
                val bool = result.getOrNull()
                // A successful but null Boolean is reported as true.
                this.owner.showResult(RealNameSuccess(bool ?: true))
            }
        }
    }
}
