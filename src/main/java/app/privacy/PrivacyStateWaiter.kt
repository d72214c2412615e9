/*
 * Requests the policy display by sending a show-policy action to the activity's view model, then
 * emits a user-finished event; unlike the finish block, it leaves the activity open.
 */
package app.privacy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.daemon.emit
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity

suspend fun waitForPrivacyState(activity: PrivacyActivity) {
    val viewModel = activity.viewModel.value as PrivacyViewModel
    val action = app.privacy.ShowPolicyAction
    viewModel.stateFlow.send(action)
    val userFinish = app.privacy.UserFinished.instance
    emit(userFinish)
}

/** Launched by its Java caller as a block (owner, continuation). */
class PrivacyStateWaiter @JvmOverloads constructor(
    private val activity: PrivacyActivity,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and completion arguments are unused; invoking only delegates to
     * waitForPrivacyState.
     */
    override suspend fun invoke(scope: CoroutineScope) = waitForPrivacyState(activity)
}
