/*
 * Routes the flows that LoginActivity observes into its views. A loading flag disables the account
 * row and login button and shows the progress indicator. An account name fills the name label, and
 * a login result ends the flow. LoginStateCollector dispatches by kind to the two typed
 * collectors, builds a fresh one for each value and handles results itself.
 */
package app.login.flow2

import android.view.View
import app.daemon.EventBusKt
import app.daemon.emit
import app.di.AppProviderFactory
import com.xiaomi.bsgamecenter.ui.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

class LoginLoadingCollector(
    private val activity: LoginActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val enabled = !value
        activity.binding.accountLayout.isEnabled = enabled
        activity.binding.loginButton.isEnabled = enabled
        activity.binding.loadingProgress.visibility = if (value) View.VISIBLE else View.GONE
    }
}

class AccountNameCollector(
    private val activity: LoginActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null name falls back to a fixed string; otherwise the name is formatted into a
        // template string.
        activity.binding.accountName.text =
            value?.let { activity.getString(2131886383, it) } ?: activity.getString(2131886381)
    }
}

/**
 * What LoginActivity collects, by kind: 0 the loading flag, 1 the account name, 2 the login
 * result.
 */
class LoginStateCollector(
    private val activity: LoginActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> return LoginLoadingCollector(activity).emit(value as Boolean)
            1 -> return AccountNameCollector(activity).emit(value as String?)
        }
        // Kind 2 and any unknown kind reach this point, so the value must be a LoginResultWrapper
        // or the collection fails.
        if (value !is LoginResultWrapper) throw NoWhenBranchMatchedException()

        EventBusKt.events.emit(UserFinished.INSTANCE)

        val a = activity

        // The activity finishes only when the login flow reports the result as handled, and
        // needsAgreement is cleared before that.
        if (a.loginFlow.handleResult(value.result, AppProviderFactory(a, 9))) {
            a.needsAgreement = false
            a.finish()
        }
    }
}
