package app.privacy

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.daemon.EventBusKt
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity

suspend fun finishPrivacyActivity(activity: PrivacyActivity) {
    val viewModel = activity.viewModel
    val closeAction = app.privacy.CloseAction
    viewModel.actions.send(closeAction)
    val interrupted = app.privacy.UserInterrupted
    EventBusKt.events.emit(interrupted)
    // Finishes last, after CloseAction and UserInterrupted are both sent.
    activity.finish()
}

/** Launched by its Java caller as a block (owner, continuation). */
class PrivacyFinishCoroutine(
    private val activity: PrivacyActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = finishPrivacyActivity(activity)
}
