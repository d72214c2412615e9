/*
 * Builds the whole start-up path by hand instead of calling LibraryHost.start. It sets up a local
 * server, a system account whose sign-on and real-name registration go through the app's own API
 * clients, stored consent and account id, and three installed packages. The splash activity's
 * provider factory then starts the library, whose six cards must show the listed statuses. Key
 * presses then check three things: down moves the selection to the second card, X opens the detail
 * screen, and repeated up presses wrap past the first card.
 */
package com.xiaomi.bsgamecenter.ui.library

import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageInfo
import android.content.pm.SigningInfo
import android.provider.Settings
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account.AccountRepository
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import app.di.AppProviderFactory
import app.library.GameViewHolder
import app.http.ApiClient
import com.google.gson.Gson
import com.xiaomi.bsgamecenter.BSGameCenterApp
import com.xiaomi.bsgamecenter.ui.animation.AnimationActivity
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity
import com.xiaomi.bsgamecenter.widget.LoopedStackViewPager
import factory.IndexedFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import server.LocalServer
import zenvario.AuthService
import zenvario.AuthServices
import zenvario.SsoApiHolder
import kotlin.concurrent.thread

/** A card per game with its status, the D-pad moves the selection, X opens the game's detail. */
@RunWith(RobolectricTestRunner::class)
class LibraryActivityTest {
    private val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()

    private fun install(name: String) {
        // Every package is signed with LibraryHost.cert, so a game matches only if its expected
        // fingerprint was swapped for that key.
        val signing = Shadow.newInstanceOf(SigningInfo::class.java).also { shadowOf(it).setSignatures(arrayOf(LibraryHost.cert)) }
        // Each package gets version code 120 and the same signing info; nothing else about it is
        // set.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = name; longVersionCode = 120; signingInfo = signing })
    }

    private fun press(activity: LibraryActivity, code: Int) {
        LibraryHost.press(activity, code)
        // With no argument, idle pumps 4000 ms of looper time in 200 ms steps.
        LibraryHost.idle()
    }

    @Test(timeout = 120_000)
    fun cardsShowTheirStatusAndTheDpadMovesTheSelection() {
        // One local server per test JVM: the app's HTTP client keeps the first one it was built with.
        if (System.getProperty(IndexedFactory.SERVER_PROPERTY) == null) {
            // Port 0 lets the server pick a free port, which then goes into the property the app's
            // client factory reads.
            System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${LocalServer(0).also { it.start() }.port}")
        }
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        // A signed-in adult: system account 123, signed on and registered by real name.
        Account("123", "com.xiaomi").let { shadowOf(AccountManager.get(app)).addAccount(it); AccountManager.get(app).setAuthToken(it, "YOUR_SERVICE_ID", "token-123") }
        runBlocking {
            // The sign-on answer supplies the fuid that the registration below is filed under.
            val fuid = SsoApiHolder.getApi(ApiClient.DEFAULT).gameCenterSSO("20005", "123", "token-123", "0", "0", 1700000000L).fuid
            AuthServices.create(ApiClient.DEFAULT).requestRegCode(Gson().toJson(AuthService.RegisterParameters(null, fuid.toString(), null,
                "Li", "id", null, "110101198502021234", null, "1", null, null, null, null, null, null, null, 129, null)))
        }
        // The edit runs on its own thread, and the loop keeps idling the main looper until that
        // thread ends.
        val writer = thread { runBlocking { app.appPreferences.edit { it[privacyPolicyAgreedKey] = true; it[AccountRepository.accountMidKey] = 123L } } }
        while (writer.isAlive) LibraryHost.idle()
        // The games are signed with the vendor's keys; shooter and snaker get the test key's fingerprint instead.
        LibraryHost.signWithTestKey("com.soulcompany.shooter", "com.soulcompany.snaker")
        listOf("com.soulcompany.shooter", "com.soulcompany.parkour", "com.soulcompany.snaker").forEach(::install)

        val splash = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        // Running the factory on the splash activity queues the library intent, which is read back
        // through nextStartedActivity and used to build LibraryActivity.
        AppProviderFactory(splash, 5).invoke()
        LibraryHost.idle()
        val library = Robolectric.buildActivity(LibraryActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        LibraryHost.idle()
        // Each status is compared through its toString, so the expected strings follow the status
        // classes' generated text.
        val statuses = library.viewModel.loadingState.value.map { it.status.toString() }
        assertEquals(listOf("NotInstalled(reason=PACKAGE_NOT_FOUND)", "UpdateAvailable(changeLog=Adds a boss stage., isForcedUpdate=false)",
            "NotInstalled(reason=SIGNATURE_NOT_MATCH)", "Ready", "NotInstalled(reason=PACKAGE_NOT_FOUND)",
            "NotInstalled(reason=PACKAGE_NOT_FOUND)"), statuses)
        assertEquals(View.GONE, library.binding.emptyLayout.visibility)
        assertEquals(View.VISIBLE, library.binding.badge.visibility)

        // 20 is KEYCODE_DPAD_DOWN; it moves the selection from page 0 to page 1.
        press(library, 20)
        val pager = library.binding.pager as LoopedStackViewPager
        // The pager's first child is cast to RecyclerView, and the view holder at the pager's
        // current item is the selected card.
        val card = (pager.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.viewPager.currentItem) as GameViewHolder
        assertEquals(1, library.viewModel.currentPage)
        assertEquals("Update available", card.binding.status.text.toString())
        // The pager announces the selected card: name, status, stock game.
        assertEquals("Shooter,Ready,Stock game", pager.contentDescription)
        // 99 is KEYCODE_BUTTON_X.
        press(library, 99)
        assertEquals(DetailActivity::class.java.name, shadowOf(library).nextStartedActivity.component!!.className)
        // Up past the first card wraps to the last one, and goes on from there.
        repeat(3) { press(library, 19) }
        assertEquals(4, library.viewModel.currentPage)
        assertEquals("Merge Plant,Not installed,Stock game", pager.contentDescription)
    }
}
