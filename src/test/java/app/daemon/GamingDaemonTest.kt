package app.daemon

import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.account.AccountRepository
import app.account.GameRepository
import app.account.ZenvaRioRepository
import app.di.ProviderHolder
import app.service.GameLaunchEvent
import com.xiaomi.bsgamecenter.BSGameCenterApp
import com.xiaomi.bsgamecenter.service.BackgroundService
import com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity
import factory.IndexedFactory
import gamesdk.StandInGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.LocalServer
import java.time.Duration

/** The service follows the screens; a launched game's daemon reports its play time. */
@RunWith(RobolectricTestRunner::class)
class GamingDaemonTest {
    companion object {
        init {
            val server = LocalServer(0).also { it.start() }
            System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.port}")
        }
    }

    private val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()
    private val graph = app.provide() as ProviderHolder
    private var service: ServiceController<BackgroundService>? = null

    /** The bus outlives the test, so the service stops collecting it here. */
    @After
    fun stopService() {
        service?.destroy()
    }

    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Idles until the daemon has logged n answers of the server to each of its two requests. */
    private fun answered(n: Int) {
        val count = { text: String -> ShadowLog.getLogsForTag("GamingDaemon").count { it.msg.startsWith(text) } }
        repeat(40) { if (count("REPORT-TIME [ok]") < n || count("HEARTBEAT [ok]") < n) idle() }
        assertEquals(listOf(n, n), listOf(count("REPORT-TIME [ok]"), count("HEARTBEAT [ok]")))
    }

    /** A minor launches the second game, with playTimeLeft ms of play left (null: unlimited). */
    private fun launch(playTimeLeft: Long?): Pair<BackgroundService, StandInGame> {
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        (graph.accountRepositoryProvider.get() as AccountRepository).apply { fuid = 7L; adult = false }
        service = Robolectric.buildService(BackgroundService::class.java).create().startCommand(0, 1)
        val game = (graph.gameRepositoryProvider.get() as GameRepository).games[1]
        EventBusKt.post(service!!.get(), GameLaunchEvent(game, playTimeLeft))
        idle()
        return service!!.get() to StandInGame(app, game.packageName)
    }

    @Test
    fun theServiceRunsFromTheFirstScreenTillThreeSecondsAfterTheLast() {
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        val screen = Robolectric.buildActivity(ZenvaRioNoticeActivity::class.java).setup()
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        screen.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(app).nextStoppedService)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test(timeout = 60_000)
    fun theGamesBroadcastsDriveHeartbeatsAndTimeReports() {
        val (service, game) = launch(null)
        game.send("ONLINE")
        answered(1)
        // Five minutes of play with a heartbeat every 30 s: one more report and heartbeat each.
        repeat(10) { idle(30_000); game.send("HEARTBEAT") }
        answered(2)
        // The server booked the time under the daily limit (a refused report leaves this at 0).
        assertTrue((graph.zenvaRioRepositoryProvider.get() as ZenvaRioRepository).lastReportTime > 0)
        val daemon = service.gamingDaemon!!
        assertFalse(daemon.stopped)
        idle(61_000)
        assertTrue(daemon.stopped)
    }

    @Test(timeout = 60_000)
    fun timeUpShowsTheNoticeAndTellsTheGame() {
        shadowOf(app).grantPermissions("com.xiaomi.bsgamecenter.permission.ANTI_ADDICTION_STATE")
        val (service, game) = launch(1000L)
        game.send("ONLINE")
        idle(1000)
        val notice = shadowOf(app).nextStartedActivity
        assertEquals(1, notice.getIntExtra("type", 0))
        assertEquals(game.packageName, notice.getStringExtra("source"))
        val screen = Robolectric.buildActivity(ZenvaRioNoticeActivity::class.java, notice).setup().get()
        screen.onKeyUp(KeyEvent.KEYCODE_BUTTON_A, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A))
        idle()
        // The game quits on ANTI_ADDICTION_TIME_UP: offline, then terminated, ends the session.
        assertTrue(service.gamingDaemon!!.stopped)
    }
}
