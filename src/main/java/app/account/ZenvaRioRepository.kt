package app.account

import android.util.Log
import zenvario.ZenvaRioApi
import zenvario.ZenvaRioApiKt
import app.game.Game
import app.http.ApiClient
import app.http.HttpUtils
import com.google.gson.Gson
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
        gameInfo: NetworkState
    ): Boolean {
        // Any exception is logged and turned into false rather than thrown.
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val api = ZenvaRioApiKt.getApiFor(ApiClient.DEFAULT)
                // Without a fuid the heartbeat is sent with fuid 0.
                // Arguments: fuid, gameId, bizId, visitor, pi, di, openSession, heartbeatType,
                // lastServerTimeStamp, sdkVersion (default by mask 512), ua.
                val json = Gson().toJson(
                    ZenvaRioApi.HeartbeatRequest(
                        accountRepository.fuid ?: 0L,
                        game.id,
                        null, 0, null, null,
                        sessionId,
                        gameInfo.code,
                        0L,
                        null,
                        deviceIdStore.romVersion.value,
                        512, null
                    )
                )
                api.sendHeartbeat(HttpUtils.toRequestBody(json))
            }.onFailure {
                Log.e("ZenvaRioRepository", "An exception was caught in runCatching", it)
            }
        }.getOrNull() ?: return false
        return result.isSuccess()
    }

    suspend fun submitPlayRecord(game: Game, newSession: Boolean, startTime: Long): ReportTimeResult? {
        if (newSession) lastReportTime = 0L
        val currentTime = System.currentTimeMillis()
        // fuid is sent as text, so a null fuid becomes "null"; a null osVersion is sent as an
        // empty string.
        // Arguments: serverTimeStamp (the last report's), deltaTime (startTime, 0 from both callers:
        // the time played is counted from serverTimeStamp to clientTimeStamp),
        // packageName, fuid, openSession, openId, imei, imsi, oaid, deviceNo, ua, devAppId,
        // channel, sdkVersion (default by mask 8192), isSingleSdk, visitor, isForceRealName,
        // clientTimeStamp.
        val parameters = ZenvaRioApi.TimeReportParameters(
            lastReportTime,
            startTime,
            game.packageName,
            accountRepository.fuid.toString(),
            null, null, null, null,
            deviceIdStore.osVersion.value,
            deviceIdStore.osVersion.value ?: "",
            null,
            game.id,
            null, null, null, null, null,
            currentTime,
            8192, null
        )
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val api = ZenvaRioApiKt.getApiFor(ApiClient.DEFAULT)
                api.reportTime(Gson().toJson(parameters))
            }.onFailure {
                Log.e("ZenvaRioRepository", "An exception was caught in runCatching", it)
            }
        }.getOrNull() ?: return null

        // The limit (code 6001) is checked before success: restricted, with zero remaining and
        // cumulative time.
        if (result.isLimitReached()) return ReportTimeResult(true, 0L, 0L)
        if (!result.isSuccess()) return null

        // lastReportTime is updated before the other fields are checked, so it keeps the new log
        // time even if this then returns null.
        lastReportTime = result.serverTimeStamp ?: return null
        val remainingTime = result.leftMillis ?: return null
        val cumulativeTime = result.totalMillis ?: return null

        return ReportTimeResult(false, remainingTime, cumulativeTime)
    }

}
