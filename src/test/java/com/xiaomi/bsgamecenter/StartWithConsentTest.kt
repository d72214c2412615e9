package com.xiaomi.bsgamecenter

import android.os.Looper
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import app.di.AppProviderFactory
import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Once the privacy policy is agreed, the splash goes on to the game library. */
@RunWith(RobolectricTestRunner::class)
class StartWithConsentTest {
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    @Test(timeout = 60_000)
    fun withConsentTheSplashOpensTheLibrary() {
        val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        // The DataStore writes on its own threads; the main looper keeps running meanwhile.
        val writer = thread { runBlocking { app.appPreferences.edit { it[privacyPolicyAgreedKey] = true } } }
        while (writer.isAlive) idle()
        val splash = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        // What the splash GIF's end runs (ImageTarget's callback).
        AppProviderFactory(splash, 5).invoke()
        idle()
        assertEquals(LibraryActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The DataStore outlives the test's application: later tests start without consent.
        val eraser = thread { runBlocking { app.appPreferences.edit { it.remove(privacyPolicyAgreedKey) } } }
        while (eraser.isAlive) idle()
    }
}
