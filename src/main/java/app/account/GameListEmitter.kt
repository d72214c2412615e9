/*
 * Reads a battery snapshot and emits it to the monitor's batteryFlow, and it can be passed
 * directly as a suspend block because invoke ignores its scope.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class GameListEmitter(
    private val repository: BatteryMonitor
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {

        val batteryInfo = BatteryMonitor.readBatteryInfo(repository)

        repository.batteryFlow.emit(batteryInfo)
    }
}
