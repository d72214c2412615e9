package app.login.flow2

import android.view.View
import app.daemon.EventBusKt
import com.xiaomi.bsgamecenter.LoginResultCallback
import com.xiaomi.bsgamecenter.ui.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

class LoginLoadingCollector(
    private val activity: LoginActivity,
) : FlowCollector<Boolean> {
    /**
     * true means loading: input is disabled and the progress indicator is shown.
     */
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
        // A name is formatted into one string. A null name shows the other string.
        activity.binding.accountName.text =
            value?.let { activity.getString(2131886383, it) } ?: activity.getString(2131886381)
    }
}

class LoginStateCollector(
    private val activity: LoginActivity,
) : FlowCollector<LoginResultWrapper?> {
    override suspend fun emit(value: LoginResultWrapper?) {
        // A null result is treated as an unsupported intent.
        if (value == null) throw UnsupportedIntentError()

        // Emitted before the dialog handler runs, even when handle returns false.
        EventBusKt.events.emit(UserFinished.INSTANCE)

        val a = activity

        if (a.dialogHolder.handle(value.result, LoginResultCallback(a, 9))) {
            // The activity only finishes when handle returns true, with needsAgreement cleared
            // first.
            a.needsAgreement = false
            a.finish()
        }
    }
}
