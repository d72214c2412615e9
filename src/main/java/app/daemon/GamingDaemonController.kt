/*
 * Runs one game's daemon session in a lifecycle-bound scope: it reports play time and heartbeat
 * status, broadcasts to the game's package, and arms an auto-release timeout. `game` and
 * `sessionId` must be set before any report, broadcast or stop, or access throws. stop() cancels
 * every job in `jobs` and does its work only once.
 */
package app.daemon

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.account.ZenvaRioRepository
import app.account.NetworkState
import app.game.Game
import app.ipc.StateBinder
import analytics.AnalyticsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class GamingDaemonController(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val zenvaRioRepository: ZenvaRioRepository,
) : CoroutineScope {

    /**
     * Uses the lifecycle's scope context, so every launch here is cancelled when the owner is
     * destroyed.
     */
    override val coroutineContext: CoroutineContext = lifecycleOwner.lifecycle.coroutineScope.coroutineContext

    var startTime: Long = 0

    lateinit var sessionId: String
    lateinit var game: Game

    var statusReceiver: AppBroadcastReceiver? = null

    val jobs = mutableMapOf<Any, Job>()

    val reportIntervals = mapOf(0 to 1, 5 to 4, 10 to 3, 20 to 2)

    var stopped = false

    /**
     * The let block returns Log.d's Int, never null, so the fail branch runs only when
     * submitPlayRecord returns null.
     */
    suspend fun reportTime() {
        zenvaRioRepository.submitPlayRecord(game, false, 0)?.let {
            Log.d("GamingDaemon", "REPORT-TIME [ok]: game = ${game.packageName}, result = $it")
        } ?: Log.d("GamingDaemon", "REPORT-TIME [fail]: game = ${game.packageName}")
    }

    fun reportStatus(type: NetworkState) {
        launch {
            zenvaRioRepository.fetchZenvaRioStatus(game, sessionId, type).let { result ->
                Log.d("GamingDaemon", "HEARTBEAT [${if (result) "ok" else "fail"}]: game = ${game.packageName}, sessionId = $sessionId, type: $type")
            }
        }
    }


    /**
     * Restarts a 60 000 ms window: calls at 0 s and 30 s make stop() fire at 90 s unless another
     * call comes in.
     */
    fun resetHeartbeatTimeout() {
        jobs[AutoRelease.INSTANCE]?.cancel()
        jobs[AutoRelease.INSTANCE] = launch {
            delay(60 * 1000)
            Log.w("GamingDaemon", "Game client heartbeat timeout detected, auto releasing")
            // stop() cancels this very job, but its remaining steps don't suspend, so they still
            // complete.
            stop()
        }
    }

    fun sendBroadcast(intent: Intent, permission: String?) {
        intent.setPackage(game.packageName)
        context.sendBroadcast(intent, permission)
        Log.d("GamingDaemon", "--> BROADCAST ${intent.action}")
    }

    fun stop() {
        if (stopped) return

        // send offline status to current anti-addiction session
        reportStatus(type = NetworkState.OFFLINE)

        statusReceiver?.let(context::unregisterReceiver)

        // The offline report launched above is not stored in `jobs`, so this loop leaves it
        // running.
        jobs.values.forEach { it.cancel() }

        stopped = true

        val duration = System.currentTimeMillis() - startTime
        StateBinder.setState(0, AppStateManager.currentState == AppState.ACTIVE)

        // record for closing game daemon
        val properties = mapOf("duration_time" to duration, "curpage_id" to game.packageName)
        AnalyticsHolder.tracker?.track("EVENT_OPEN", properties)
        Log.d("Analytics", "[EVENT_OPEN] $properties")

        Log.d("GamingDaemon", "Gaming daemon for ${game.packageName} is stopped")
    }

}
