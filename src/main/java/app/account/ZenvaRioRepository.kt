package app.account

import android.util.Log
import zenvario.ZenvaRioApi
import zenvario.ZenvaRioService
import app.game.Game
import app.json.JsonUtils
import app.network.IntegratedChannel
import app.network.jsonRequestBody
import app.daemon.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZenvaRioRepository(
    val accountRepository: AccountRepository,
    val deviceIdStore: DeviceInfo
) {
    /**
     * Log time from the last successful time report; sent with the next report and reset to 0 when
     * a new session starts.
     */
    var lastReportTime = 0L

    suspend fun fetchZenvaRioStatus(
        game: Game,
        sessionId: String,
        gameInfo: GameItem
    ): Boolean {
        // Any exception is logged and turned into false rather than thrown.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val api = ZenvaRioApi.getApiFor(IntegratedChannel.Integrated)
                // Without a fuid the heartbeat is sent with fuid 0.
                val json = JsonUtils.json(
                    ZenvaRioService.HeartbeatRequest(
                        fuid = accountRepository.fuid ?: 0L,
                        gameId = game.gameId,
                        status = 0,
                        openSession = sessionId,
                        heartbeatType = gameInfo.type,
                        duration = 0L,
                        ua = deviceIdStore.romVersion.value
                    )
                )
                api.sendHeartbeat(jsonRequestBody(json))
            }.onFailure {
                Log.e("ZenvaRioRepository", "An exception was caught in runCatching", it)
            }
        }.getOrNull() ?: return false
        return result.isSuccess()
    }

    suspend fun submitPlayRecord(game: Game, newSession: Boolean, startTime: Long): TimeReportResult? {
        if (newSession) lastReportTime = 0L
        val currentTime = System.currentTimeMillis()
        // fuid is sent as text, so a null fuid becomes "null"; a null osVersion is sent as an
        // empty string.
        val parameters = ZenvaRioService.TimeReportParameters(
            battery = deviceIdStore.osVersion.value ?: "",
            fuid = accountRepository.fuid.toString(),
            gameId = game.gameId,
            logTime = lastReportTime,
            openTime = startTime,
            packageName = game.packageName,
            reportTime = currentTime
        )
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val api = ZenvaRioApi.getApiFor(IntegratedChannel.Integrated)
                api.reportTime(JsonUtils.json(parameters))
            }.onFailure {
                Log.e("ZenvaRioRepository", "An exception was caught in runCatching", it)
            }
        }.getOrNull() ?: return null

        // Unrestricted is checked before success and reports zero remaining and cumulative time.
        if (result.isUnrestricted()) return TimeReportResult(true, 0L, 0L)
        if (!result.isSuccess()) return null

        // lastReportTime is updated before the other fields are checked, so it keeps the new log
        // time even if this then returns null.
        lastReportTime = result.logTime ?: return null
        val remainingTime = result.remainingTime ?: return null
        val cumulativeTime = result.cumulativeTime ?: return null

        return TimeReportResult(false, remainingTime, cumulativeTime)
    }

}
