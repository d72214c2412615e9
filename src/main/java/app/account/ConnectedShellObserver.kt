/*
 * Turns the connected_game_shell global setting into a Boolean stream. A content observer bound to
 * a main-looper Handler is registered, the current state is sent at once, and then the producer
 * suspends until the collector cancels, which unregisters the observer. The value is true whenever
 * the setting exists, whatever its content.
 */
package app.account

import android.os.Handler
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConnectedShellObserver(
    private val repository: BatteryMonitor
) {

    suspend fun run(scope: ProducerScope<Boolean>) {

        val connectedGameShellUri = Settings.Global.getUriFor("connected_game_shell")

        val observer = GameShellObserver(scope, repository, Handler(Looper.getMainLooper()), 1)

        repository.resolver.registerContentObserver(connectedGameShellUri, false, observer)

        // Emit the current state before any change is observed
        scope.trySend(
            Settings.Global.getString(repository.resolver, "connected_game_shell") != null
        )

        val unregister = UnregisterAction(1, repository, observer)

        // Without awaitClose the producer would return and close the channel at once, and no later
        // changes would arrive.
        scope.awaitClose { unregister.invoke() }
    }
}
