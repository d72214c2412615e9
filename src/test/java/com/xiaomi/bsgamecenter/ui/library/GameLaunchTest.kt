package com.xiaomi.bsgamecenter.ui.library

import android.content.Intent
import app.daemon.EventBusKt
import app.library.LaunchGameRequest
import app.library.ShowZenvaRioNotice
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

/**
 * Job 4 from the view model's launch outcome on (the check before it needs the publisher's key):
 * a launch starts the game's intent and posts GameLaunchEvent; a refusal opens the notice.
 */
@RunWith(RobolectricTestRunner::class)
class GameLaunchTest {
    private fun LibraryActivity.send(event: Any) {
        runBlocking { viewModel.emitValue(event) }
        LibraryHost.idle(600)
    }

    @Test(timeout = 60_000)
    fun aLaunchStartsTheGameAndGoesOnTheBusARefusalOpensTheNotice() {
        val library = LibraryHost.start(adult = false)
        val posted = mutableListOf<Any?>()
        val bus = CoroutineScope(Dispatchers.Unconfined).launch { EventBusKt.events.collect { posted.add(it) } }
        val game = library.viewModel.gameListState.value[0].source
        library.send(LaunchGameRequest(Intent(Intent.ACTION_MAIN).setPackage(game.packageName), game, 60_000L))
        assertEquals(game.packageName, shadowOf(LibraryHost.app).nextStartedActivity.`package`)
        val launch = posted.single() as GameLaunchEvent
        assertEquals(game to 60_000L, launch.game to launch.playTimeLeft)
        library.send(ShowZenvaRioNotice(1))
        val notice = shadowOf(LibraryHost.app).nextStartedActivity
        assertEquals(ZenvaRioNoticeActivity::class.java.name to 1, notice.component!!.className to notice.getIntExtra("type", -1))
        bus.cancel()
    }
}
