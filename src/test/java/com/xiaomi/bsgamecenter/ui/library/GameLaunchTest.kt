/*
 * Checks what pressing A on a ready card does, depending on the account's adult flag. Each test
 * first swaps the first game's expected signature for the test key's fingerprint and installs the
 * package with that key, so the card reads READY. An adult's press must start the game's package
 * and post exactly one GameLaunchEvent with a null playTimeLeft. A minor whose day's play was
 * already reported gets ZenvaRioNoticeActivity with type 1 instead.
 */
package com.xiaomi.bsgamecenter.ui.library

import app.account.GameRepository
import app.account.ZenvaRioRepository
import app.daemon.EventBusKt
import app.di.ProviderHolder
import app.library.ReadyState
import app.service.GameLaunchEvent
import com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** A on a ready card launches the game for an adult; a minor past the day's limit gets the notice. */
@RunWith(RobolectricTestRunner::class)
class GameLaunchTest {
    /**
     * These are getters, not stored values, so each access reads the graph of the application the
     * current test runs in.
     */
    private val graph get() = LibraryHost.app.provide() as ProviderHolder
    private val game get() = (graph.gameRepositoryProvider.get() as GameRepository).games[0]

    /** The first card's game, installed with the test key it now expects, is ready. */
    private fun readyCard(adult: Boolean): LibraryActivity {
        // Order matters: signWithTestKey must run before start, because start builds the screen
        // whose cards read the repository's games.
        LibraryHost.signWithTestKey(game.packageName)
        LibraryHost.install(game.packageName)
        return LibraryHost.start(adult).also { assertEquals(ReadyState.READY, it.viewModel.gameListState.value[0].status) }
    }

    private fun pressA(library: LibraryActivity) {
        LibraryHost.press(library, 96)
        LibraryHost.idle(1000)
    }

    @Test(timeout = 60_000)
    fun aLaunchesTheGameAndPostsTheLaunchOnTheBus() {
        val posted = mutableListOf<Any?>()
        // Collection on Unconfined begins at once, so the subscriber is in place before the press
        // posts the launch event.
        val bus = CoroutineScope(Dispatchers.Unconfined).launch { EventBusKt.events.collect { posted.add(it) } }
        pressA(readyCard(adult = true))
        bus.cancel()
        assertEquals(game.packageName, shadowOf(LibraryHost.app).nextStartedActivity.`package`)
        val launch = posted.filterIsInstance<GameLaunchEvent>().single()
        // The pair compares the package and playTimeLeft in one assertion; an adult's launch
        // carries no time limit.
        assertEquals(game.packageName to null, launch.game.packageName to launch.playTimeLeft)
    }

    @Test(timeout = 60_000)
    fun aMinorWhoseDayIsUsedUpGetsTheNoticeInstead() {
        val library = readyCard(adult = false)
        // A session as long as the day's limit, reported through the app's own client.
        val reports = graph.zenvaRioRepositoryProvider.get() as ZenvaRioRepository
        // Reports a single session of exactly LocalServer.DAILY_LIMIT_MILLIS, so the server has
        // the minor at the limit when A is pressed.
        runBlocking { reports.submitPlayRecord(game, false, LocalServer.DAILY_LIMIT_MILLIS) }
        pressA(library)
        val notice = shadowOf(LibraryHost.app).nextStartedActivity
        assertEquals(ZenvaRioNoticeActivity::class.java.name to 1, notice.component!!.className to notice.getIntExtra("type", -1))
    }
}
