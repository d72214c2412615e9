package app.account

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class BatteryLevelObserverLambda(val owner: BatteryMonitor) {
    suspend fun run(scope: ProducerScope<BatteryInfo>) {
        val uri = Settings.Global.getUriFor("game_phone_shell_battery_level")
        val handler = Handler(Looper.getMainLooper())
        val observer = GameShellObserver(scope, owner, handler)
        owner.contentResolver.registerContentObserver(uri, false, observer)
        // Sends the current reading at once, since the observer only fires on later changes.
        scope.trySend(owner.readBatteryInfo())
        // Suspends until the flow is closed, then unregisters the observer.
        scope.awaitClose { owner.contentResolver.unregisterContentObserver(observer) }
    }
}
