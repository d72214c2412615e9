/*
 * After a 500 ms delay, waits for the first value from the case-state observer; if true, reads the
 * privacy agreement and hands it to activity.extendFlow on the main thread, otherwise finishes the
 * activity.
 */
package app.startup

import kotlinx.coroutines.flow.channelFlow
import android.util.Log
import app.account.ConnectedShellObserver
import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PrivacyGate(private val activity: AnimationActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(context: CoroutineScope) {
        delay(500L)
        val agreementFlow = ConnectedShellObserver(activity.caseStateRepository)
        // first() takes one value and then cancels the callbackFlow, ending the observer's run.
        val bridgedFlow = callbackFlow { agreementFlow.run(this) }
        val caseReady = bridgedFlow.first()
        if (caseReady) {
            // viewModel.value must be an AnimationUiState or this cast throws.
            val agreed = (activity.viewModel.value as AnimationUiState).privacyAgreed.first()
            Log.d("AnimationActivity", "privacy_policy_agreed = $agreed")
            withContext(Dispatchers.Main) { activity.extendFlow(agreed) }
        } else {
            activity.finish()
        }
    }
}
