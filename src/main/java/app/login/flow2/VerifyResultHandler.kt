/*
 * Handles the return from the verification activity. RESULT_OK continues into performLogin on the
 * host. Any other code, including a cancel, announces UserInterrupted on the event bus and closes
 * the host.
 */
package app.login.flow2

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.daemon.EventBusKt
import app.daemon.emit
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class VerifyResultHandler(
    private val request: ActivityResult,
    private val activity: SystemLoginHostActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (request.resultCode == Activity.RESULT_OK) {
            activity.performLogin()
        } else {
            EventBusKt.events.emit(UserInterrupted.INSTANCE)
            activity.finish()
        }
    }
}
