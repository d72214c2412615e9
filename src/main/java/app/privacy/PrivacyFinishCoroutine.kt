/*
 * Closes the privacy screen from a coroutine: it sends a close action to the activity's view
 * model, emits a user-interrupted event, then finishes the activity.
 */
package app.privacy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.daemon.emit
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity

suspend fun finishPrivacyActivity(activity: PrivacyActivity) {
    val viewModel = activity.viewModel.value as PrivacyViewModel
    val closeAction = app.privacy.CloseAction
    // The action and the event are issued before finish(), which runs last once both calls return.
    viewModel.stateFlow.send(closeAction)
    val interrupted = app.privacy.UserInterrupted.instance
    emit(interrupted)
    activity.finish()
}

/** Launched by its Java caller as a block (owner, continuation). */
class PrivacyFinishCoroutine @JvmOverloads constructor(
    private val activity: PrivacyActivity,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = finishPrivacyActivity(activity)
}
