package app.login.flow2

import android.accounts.AccountManagerCallback
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The system account's login screen: the intent the passport's add-account call answers with. */
object LoginRedirector {
    suspend fun loginIntent(activity: SystemLoginHostActivity): Intent? = suspendCoroutine { continuation ->
        activity.accountRepository.getAccountManager().addXiaomiAccount(
            "YOUR_SERVICE_ID",
            null,
            AccountManagerCallback<Bundle> { future ->
                continuation.resume(runCatching { BundleCompat.getParcelable(future.result, "intent", Intent::class.java) }.getOrNull())
            },
            null
        )
    }
}

/**
 * Opens the login screen [redirector] gives for the host; the host checks the account again when
 * it comes back (restartPending). With no login screen to open the host finishes.
 */
class IntentRedirectFlow(private val redirector: LoginRedirector) {
    suspend fun launch(activity: SystemLoginHostActivity) {
        val intent = redirector.loginIntent(activity)
        if (intent == null) {
            activity.finish()
            return
        }
        activity.restartPending = true
        activity.startActivity(intent)
    }
}
