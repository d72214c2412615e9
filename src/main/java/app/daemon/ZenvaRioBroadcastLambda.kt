/*
 * After waiting `value` ms, sends the anti-addiction notice broadcast with `event` as its "type"
 * extra to the game's package, requiring the state permission, then emits a matching notice event
 * on the app bus.
 */
package app.daemon

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import app.zenvario.ZenvaRioNoticeEvent
import kotlinx.coroutines.delay

class ZenvaRioBroadcastLambda(
    private val value: Long,
    private val controller: GamingDaemonController,
    private val event: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(value)
        controller.sendBroadcast(
            intent = Intent("com.xiaomi.bsgamecenter.action.ANTI_ADDICTION_NOTICING").apply {
                putExtra("type", event)
            },
            permission = "com.xiaomi.bsgamecenter.permission.ANTI_ADDICTION_STATE",
        )
        EventBusKt.events.emit(ZenvaRioNoticeEvent(event))
    }
}
