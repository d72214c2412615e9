/*
 * Shared set-up for the library tests. It holds one local server started on first use, sends key
 * presses as down and up pairs, and pumps the main looper in simulated time. start points the app
 * at that server, adds a system account and token, stores consent and the account id, sets the
 * repository's fuid and adult flag, registers the market's content providers and installer hook,
 * and then builds LibraryActivity. install and signWithTestKey both use cert, so a package
 * installed here matches only games whose expected fingerprint was swapped.
 */
package com.xiaomi.bsgamecenter.ui.library

import android.accounts.Account
import android.accounts.AccountManager
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.account.AccountRepository
import app.account.GameRepository
import app.account.PackageSigningHelper
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import app.di.ProviderHolder
import com.xiaomi.bsgamecenter.BSGameCenterApp
import com.xiaomi.market.MarketApp
import factory.IndexedFactory
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSigningInfo
import server.LocalServer
import java.time.Duration
import kotlin.concurrent.thread

/** Starts the library screen for a signed-in account, with the local server and the market stand-in. */
object LibraryHost {
    /**
     * Port 0 asks the OS for a free port. The object is created once per JVM, so every test using
     * it reaches the same server.
     */
    val server = LocalServer(0).also { it.start() }
    /**
     * A getter, so each test reads the application Robolectric made for it.
     */
    val app: BSGameCenterApp get() = ApplicationProvider.getApplicationContext()
    /** The test key that install signs with. */
    val cert = Signature(byteArrayOf(1, 2, 3))

    /**
     * Advances the main looper in 200 ms steps, with 50 ms real sleeps so background threads can
     * post work. millis is floored to whole steps: 4000 gives 20 steps, 200 gives 1, and anything
     * below 200 gives none.
     */
    fun idle(millis: Long = 4000) = repeat((millis / 200).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    fun start(adult: Boolean): LibraryActivity {
        // Overwrites whatever server address an earlier test left in the property.
        System.setProperty(IndexedFactory.SERVER_PROPERTY, "http://127.0.0.1:${server.port}")
        Settings.Global.putInt(app.contentResolver, "connected_game_shell", 1)
        val account = Account("777", "com.xiaomi")
        shadowOf(AccountManager.get(app)).addAccount(account)
        AccountManager.get(app).setAuthToken(account, "YOUR_SERVICE_ID", "token-777")
        val writer = thread { runBlocking { app.appPreferences.edit { it[privacyPolicyAgreedKey] = true; it[AccountRepository.accountMidKey] = 777L } } }
        // Pumps one 200 ms step at a time until the DataStore write thread finishes.
        while (writer.isAlive) idle(200)
        val accounts = (app.provide() as ProviderHolder).accountRepositoryProvider.get() as AccountRepository
        // fuid and adult are set on the repository directly, so no sign-on or registration round
        // trip is needed.
        accounts.fuid = 10001L
        accounts.adult = adult
        Robolectric.setupContentProvider(MarketApp.AgreementProvider::class.java, MarketApp.AGREEMENT_AUTHORITY)
        Robolectric.setupContentProvider(MarketApp.DirectMailProvider::class.java, MarketApp.DIRECT_MAIL_AUTHORITY)
        // Packages the market installs go through install below and are signed with cert. Without
        // signWithTestKey, the game then reports a signature mismatch, as GameInstallTest expects.
        MarketApp.installer = java.util.function.Consumer { install(it) }
        // The default four-second idle gives the screen time to load its cards before the caller
        // reads them.
        return Robolectric.buildActivity(LibraryActivity::class.java).setup().get().also { idle() }
    }

    /** Installs the package signed by a key of its own (the stand-in can't hold the publisher's). */
    fun install(packageName: String) {
        // A fresh SigningInfo whose shadow holds only cert; no version code is set on this
        // package.
        val signing = SigningInfo()
        shadowOf(signing).setSignatures(arrayOf(cert))
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = packageName
            it.signingInfo = signing
        })
    }

    /** The named games expect the test key's fingerprint in place of their publisher's (call before start). */
    fun signWithTestKey(vararg packages: String) {
        val repository = (app.provide() as ProviderHolder).gameRepositoryProvider.get() as GameRepository
        // The fingerprint comes from the app's own helper, so it has the form the app compares
        // against.
        val fingerprint = PackageSigningHelper.fingerprintOf(PackageSigningHelper(app), cert)
        val games = repository.games.map { if (it.packageName in packages) it.copy(signature = fingerprint) else it }
        // Both the lazy delegate and the cached list are replaced by reflection, so reads through
        // either see the changed games. getDeclaredField throws NoSuchFieldException if
        // GameRepository has no field by one of these names.
        for (field in listOf("gamesLazy\$delegate", "cachedGames")) GameRepository::class.java.getDeclaredField(field).also { it.isAccessible = true }.set(repository, if (field == "cachedGames") games else lazyOf(games))
    }

    fun press(screen: android.app.Activity, keyCode: Int) {
        // Sending both halves lets handlers that act on key down or on key up see the press.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    }
}
