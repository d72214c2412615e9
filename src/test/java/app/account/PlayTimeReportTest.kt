/*
 * Calls the play-record endpoint twice against a fresh local server for account 10002 and the
 * repository's first game. The first call, with true and 0L, must come back unrestricted with the
 * server's whole daily limit left. After a 300 ms sleep the second, with false, must report a
 * booked total.
 */
package app.account

import androidx.test.core.app.ApplicationProvider
import app.di.ProviderHolder
import com.xiaomi.bsgamecenter.BSGameCenterApp
import factory.IndexedFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalServer

/**
 * The play-time report for a minor: the launch's report books nothing, so a fresh account may
 * play; the daemon's next report books the time since the last one.
 */
@RunWith(RobolectricTestRunner::class)
class PlayTimeReportTest {
    @Test
    fun theLaunchReportLeavesTheDayAndTheNextBooksTheTimeSince() = runBlocking {
        val server = LocalServer(0).also { it.start() }
        System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.port}")
        val graph = ApplicationProvider.getApplicationContext<BSGameCenterApp>().provide() as ProviderHolder
        (graph.accountRepositoryProvider.get() as AccountRepository).fuid = 10002L
        val reports = graph.zenvaRioRepositoryProvider.get() as ZenvaRioRepository
        val game = (graph.gameRepositoryProvider.get() as GameRepository).games[0]
        val launch = reports.submitPlayRecord(game, true, 0L)!!
        assertFalse(launch.restricted)
        assertEquals(LocalServer.DAILY_LIMIT_MILLIS, launch.leftMillis)
        Thread.sleep(300)
        val next = reports.submitPlayRecord(game, false, 0L)!!
        // The lower bound 300 is the sleep between the two calls; the 60 s upper bound only leaves
        // slack for a slow run.
        assertTrue(next.toString(), next.totalMillis in 300L..60_000L)
    }
}
