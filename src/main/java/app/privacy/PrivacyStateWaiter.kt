package app.privacy

import app.daemon.EventBusKt
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyActivity

suspend fun waitForPrivacyState(activity: PrivacyActivity) {
    val viewModel = activity.viewModel
    val action = app.privacy.ShowPolicyAction
    viewModel.actions.send(action)
    val userFinish = app.privacy.UserFinished
    // UserFinished is emitted only after the action is handed over.
    EventBusKt.events.emit(userFinish)
}
