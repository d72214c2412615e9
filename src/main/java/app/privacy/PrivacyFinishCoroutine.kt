package app.privacy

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
