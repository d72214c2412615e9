package app.account

class GameListEmitter(
    private val repository: BatteryMonitor
) {

    /**
     * Each call reads a fresh snapshot and emits it; nothing is cached here.
     */
    suspend fun emit() {

        val batteryInfo = BatteryMonitor.readBatteryInfo(repository)

        repository.batteryFlow.emit(batteryInfo)
    }
}
