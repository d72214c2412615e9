package app.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import app.di.ProviderHolder
import app.http.ApiClient
import com.google.gson.Gson
import com.xiaomi.bsgamecenter.BSGameCenterApp
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity
import com.xiaomi.bsgamecenter.ui.login.LoginActivity
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity
import com.xiaomi.bsgamecenter.ui.login.SystemLoginHostActivity
import factory.IndexedFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import zenvario.AuthService
import zenvario.AuthServices
import zenvario.SsoApiHolder
import java.time.Duration
import kotlin.concurrent.thread

/** The system account (mid) to the game id (fuid) and adult flag, and the login screens. */
@RunWith(RobolectricTestRunner::class)
class AccountInitTest {
    companion object {
        // The app's HTTP client keeps the first server it is given: one server serves the whole run.
        init {
            if (System.getProperty(IndexedFactory.SERVER_PROPERTY) == null) {
                val server = LocalServer(0).also { it.start() }
                System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.port}")
            }
        }
    }

    private val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()
    private val accounts = shadowOf(AccountManager.get(app))

    /** The DataStore lives as long as the test JVM: later tests start from empty preferences. */
    @After
    fun clearPreferences() {
        background { app.appPreferences.edit { it.clear() } }
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    /** DataStore and HTTP run off the main thread while the main looper keeps going. */
    private fun <T> background(block: suspend () -> T): T {
        var value: T? = null
        val worker = thread { value = runBlocking { block() } }
        while (worker.isAlive) idle()
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /**
     * A system account with its service token, and a real-name record (born 1990) for the game id
     * the server gives that token; returns that game id.
     */
    private fun signedInAdult(mid: Long, token: String): Long {
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        val account = Account(mid.toString(), "com.xiaomi")
        accounts.addAccount(account)
        AccountManager.get(app).setAuthToken(account, "YOUR_SERVICE_ID", token)
        return background {
            val fuid = SsoApiHolder.getApi(ApiClient.DEFAULT).gameCenterSSO("20005", "0", token, "0", "0", 0L).fuid
            AuthServices.create(ApiClient.DEFAULT).requestRegCode(Gson().toJson(AuthService.RegisterParameters(null,
                fuid.toString(), null, "Name", "id", null, "1101011990010" + fuid % 100000, null, "1", null, null,
                null, null, null, null, null, 65189, null)))
            fuid
        }
    }

    @Test(timeout = 60_000)
    fun theKnownAccountGetsItsGameIdAndAdultFlagStored() {
        val fuid = signedInAdult(12345678901L, "token-1")
        background { app.appPreferences.edit { it[AccountRepository.accountMidKey] = 12345678901L } }
        val repository = (app.provide() as ProviderHolder).accountRepositoryProvider.get() as AccountRepository
        // RequireConfirm is the result the library goes on with (LibraryInitializer maps it to no notice).
        assertEquals(RequireConfirm, background { repository.initialize() })
        val stored = background { app.appPreferences.data.first() }
        assertEquals(fuid, stored[AccountRepository.accountFuidKey])
        assertEquals(true, stored[AccountRepository.isAdultKey])
    }

    @Test(timeout = 60_000)
    fun withoutAnAccountTheLibraryShowsTheLoginNoticeAndAOpensTheSystemLogin() {
        accounts.addAuthenticator("com.xiaomi")
        background { app.appPreferences.edit { it[privacyPolicyAgreedKey] = true } }
        val library = Robolectric.buildActivity(LibraryActivity::class.java).setup()
        idle()
        val notice = shadowOf(library.get()).nextStartedActivity
        assertEquals(LoginNoticeActivity::class.java.name, notice.component!!.className)
        assertEquals(0, notice.getIntExtra("style", -1))
        val screen = Robolectric.buildActivity(LoginNoticeActivity::class.java, notice).setup()
        screen.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 96))
        assertEquals(SystemLoginHostActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        // The event bus is process-wide: screens left open would answer the next test's events.
        screen.destroy()
        library.destroy()
    }

    @Test(timeout = 60_000)
    fun loggingInWithTheSystemAccountStoresItAndConfirms() {
        val fuid = signedInAdult(12345678903L, "token-3")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        idle()
        login.binding.accountLayout.performClick()
        idle()
        assertTrue(login.loginFlow.dialog.dialog.isShowing)
        val stored = background { app.appPreferences.data.first() }
        assertEquals(12345678903L, stored[AccountRepository.accountMidKey])
        assertEquals(fuid, stored[AccountRepository.accountFuidKey])
    }

    @Test(timeout = 60_000)
    fun theLoginScreenMasksAShortAccountName() {
        accounts.addAccount(Account("12345", "com.xiaomi"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(login.binding.accountName.text.toString(), login.binding.accountName.text.contains("****"))
    }

    @Test(timeout = 60_000)
    fun anInterruptedSystemLoginClosesTheNoticesGuide() {
        val notice = Robolectric.buildActivity(LoginNoticeActivity::class.java,
            Intent(app, LoginNoticeActivity::class.java).putExtra("show_guide", true)).setup()
        idle()
        assertNotNull(notice.get().supportFragmentManager.findFragmentByTag("LoginGuideDialog"))
        // No account authenticator answers, so there is no login screen to open: the host gives up.
        val host = Robolectric.buildActivity(SystemLoginHostActivity::class.java).setup()
        idle()
        assertTrue(host.get().isFinishing)
        assertNull(notice.get().supportFragmentManager.findFragmentByTag("LoginGuideDialog"))
        host.destroy()
        notice.destroy()
    }
}
