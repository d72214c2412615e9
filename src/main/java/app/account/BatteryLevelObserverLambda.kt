/*
 * Feeds battery readings into a producer: it registers a content observer on a global setting,
 * sends the current reading at once, and unregisters the observer when the channel closes.
 */
package app.account

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BatteryLevelObserverLambda(val owner: BatteryMonitor) {
    suspend fun run(scope: ProducerScope<BatteryInfo?>) {
        val uri = Settings.Global.getUriFor("game_phone_shell_battery_level")
        val handler = Handler(Looper.getMainLooper())
        val observer = GameShellObserver(scope, owner, handler, 0)
        owner.resolver.registerContentObserver(uri, false, observer)
        scope.trySend(BatteryMonitor.readBatteryInfo(owner))
        scope.awaitClose { owner.resolver.unregisterContentObserver(observer) }
    }
}
