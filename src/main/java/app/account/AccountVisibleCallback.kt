package app.account

import android.accounts.Account
import android.util.Log
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerCallback
import com.xiaomi.passport.accountmanager.XiaomiAccountManagerFuture
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The answer of makeAccountVisible: resumes [continuation] with the system account, or with null
 * when none is logged in (the repository then forgets its mid) or the call failed.
 */
class AccountVisibleCallback(
    private val repository: AccountRepository,
    private val continuation: Continuation<Account?>,
) : XiaomiAccountManagerCallback<XmAccountVisibility> {
    override fun run(future: XiaomiAccountManagerFuture<XmAccountVisibility>?) {
        val account = try {
            future?.get()?.account
        } catch (e: Exception) {
            Log.e("AccountRepository", "Make account visibility failure", e)
            null
        }
        if (account == null) {
            Log.i("AccountRepository", "No system account logged in")
            repository.mid = null
        }
        continuation.resume(account)
    }
}
