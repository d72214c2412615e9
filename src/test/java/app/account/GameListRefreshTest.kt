/*
 * Checks that a library refresh takes the versions of a catalogue changed on the server. A
 * temporary JSON file with one game is handed to the local server through a system property, and
 * the DataStore gets an older list version, 3. A LibraryViewModel built by the DI factory then
 * runs sync, list refresh and the game-info intent on its own scope. The main looper is advanced
 * in short steps until the first ShowDetail event arrives, then the detail's versions and the
 * resolver's notified URIs are checked.
 */
package app.account

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.edit
import app.daemon.appPreferences
import app.di.ProviderHolder
import app.di.ViewModelCImpl
import app.library.LibraryViewModel
import app.library.LoadGameInfoIntent
import app.library.ShowDetail
import com.xiaomi.bsgamecenter.BSGameCenterApp
import factory.IndexedFactory
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** The game list version notifies the provider's URI; a refresh takes the versions of the server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class GameListRefreshTest {
    /**
     * The server starts on a free port (0) when the class is first loaded, and its address is in
     * the property before any test in the class runs.
     */
    companion object {
        private val server = LocalServer(0).also {
            it.start()
            System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${it.port}")
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    @Test(timeout = 60_000)
    fun aRefreshTakesTheChangedCatalogue() {
        val catalogue = File.createTempFile("games", ".json").apply { writeText("""[{"packageName":"com.sukhatavi.angrybirds2.gba",
            "versionName":"7.0","versionCode":7,"minVersionCode":5,"changeLog":"Boss fights."}]""") }
        System.setProperty(LocalServer.CATALOGUE_PROPERTY, catalogue.path)
        try {
            val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()
            // The list version saved by an older catalogue; the DataStore writes on its own threads.
            val writer = thread { runBlocking { app.appPreferences.edit { it[GameRepository.GAME_LIST_VERSION_KEY] = 3 } } }
            while (writer.isAlive) idle()
            val library = ViewModelCImpl(app.provide() as ProviderHolder, null).create(LibraryViewModel::class.java.name) as LibraryViewModel
            // X on the first card after the refresh opens the detail of the game as the library now has it.
            val detail = library.viewModelScope.async { library.events.first { it is ShowDetail } as ShowDetail }
            // The async collector was created first on the same scope, so it is already waiting
            // when the intent emits the detail event; the three calls run one after another in
            // this single coroutine.
            library.viewModelScope.launch {
                GameListSyncer(library.gameRepository).sync()
                library.refreshGameList()
                library.onEmit(LoadGameInfoIntent.INSTANCE)
            }
            // No limit of its own: the 60 s test timeout ends the loop if no ShowDetail ever
            // comes.
            while (!detail.isCompleted) idle()
            assertEquals("7.0 7 5", detail.getCompleted().game.run { "$versionName $versionCode $minVersionCode" })
            assertTrue(shadowOf(app.contentResolver).notifiedUris.any { it.uri == Uri.parse("content://com.xiaomi.bsgamecenter.provider.games") })
        } finally {
            // Cleared even when an assertion fails, so later tests in the same JVM do not read
            // this temporary file.
            System.clearProperty(LocalServer.CATALOGUE_PROPERTY)
        }
    }
}
