/*
 * Runs one deferred result delivery, chosen by kind. Kind 0 hands a synchronous contract result to
 * an ActivityResultRegistry. Kind 1 reports a failed IntentSender launch to the registry as a
 * result intent. Any other kind passes a Serializable payload to a ResultHost's receiver. The
 * casts of target and payload must match kind, or run throws ClassCastException.
 */
package app.dispatch

import android.content.Intent
import android.content.IntentSender

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract

import app.host.ResultHost

import java.io.Serializable

class DispatchRunnable(
    val target: Any,
    val requestCode: Int,
    val kind: Int,
    val payload: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // 同步结果直接分发给已注册的回调
                val result: Any? = (payload as ActivityResultContract.SynchronousResult<*>).value
                (target as ActivityResultRegistry).dispatchResult(requestCode, result)
            }
            1 -> {
                // Result code 0 below is Activity.RESULT_CANCELED, so the caller sees a cancelled
                // result whose extra carries the exception.
                val intent: Intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (target as ActivityResultRegistry)
                    .dispatchResult(requestCode, 0, intent)
            }
            else -> {
                (target as ResultHost).receiver.deliver(requestCode, payload as Serializable)
            }
        }
    }
}
