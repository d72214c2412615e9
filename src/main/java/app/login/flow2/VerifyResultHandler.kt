package app.login.flow2

import android.app.Activity
import app.daemon.EventBusKt
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity

class VerifyResultHandler(
    private val request: IntentRequest,
    private val activity: SystemLoginHostActivity,
) {
    suspend fun run() {
        // Only RESULT_OK continues the login. Any other code emits UserInterrupted and closes the
        // host.
        if (request.resultCode == Activity.RESULT_OK) {
            activity.performLogin()
        } else {
            EventBusKt.events.emit(UserInterrupted.INSTANCE)
            activity.finish()
        }
    }
}
