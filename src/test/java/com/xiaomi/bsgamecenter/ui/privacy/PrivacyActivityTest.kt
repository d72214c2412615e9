/*
 * Tests the privacy page's agree and decline against the app's DataStore. Agreeing must store
 * privacyPolicyAgreedKey as true, start the login activity for an account the app has not seen,
 * and finish the page. Declining must finish the page, remove the guide dialog an earlier
 * PrivacyNoticeActivity showed, and leave the key unset. A hook that runs before and after each
 * test clears the store.
 */
package com.xiaomi.bsgamecenter.ui.privacy

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.daemon.appPreferences
import app.daemon.privacyPolicyAgreedKey
import com.xiaomi.bsgamecenter.BSGameCenterApp
import com.xiaomi.bsgamecenter.R
import com.xiaomi.bsgamecenter.ui.login.LoginActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The privacy page's agree and decline. */
@RunWith(RobolectricTestRunner::class)
class PrivacyActivityTest {
    private val app = ApplicationProvider.getApplicationContext<BSGameCenterApp>()

    /**
     * Twenty 200 ms steps give four seconds of looper time, with short real sleeps so other
     * threads can progress.
     */
    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    // DataStore calls run on another thread while the main looper runs.
    private fun onDataStore(block: suspend () -> Any?): Any? {
        // Holds the block's result, which is read only after the worker thread has ended.
        var value: Any? = null
        val worker = thread { value = runBlocking { block() } }
        // Each round pumps a full four seconds, so even a block that finishes quickly is followed
        // by at least one whole pump.
        while (worker.isAlive) idle()
        return value
    }

    // The DataStore outlives a test's application: each test starts and ends with it empty (no
    // consent, no account seen).
    @Before
    @After
    fun forgetConsent() {
        onDataStore { app.appPreferences.edit { it.clear() } }
    }

    @Test(timeout = 60_000)
    fun agreeStoresConsentAndOpensTheStepTheAccountAsksFor() {
        // A system account the app has not seen: the account init asks for the login page.
        shadowOf(AccountManager.get(app)).addAccount(Account("777", "com.xiaomi"))
        val page = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        page.findViewById<View>(R.id.login_container)!!.performClick()
        idle()
        // first() takes the data flow's current value, which is what is stored at that moment.
        assertEquals(true, onDataStore { app.appPreferences.data.first()[privacyPolicyAgreedKey] })
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test(timeout = 60_000)
    fun declineClosesThePageAndTheGuide() {
        val notice = Robolectric.buildActivity(PrivacyNoticeActivity::class.java).setup().get()
        notice.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 96))
        idle()
        // The guide dialog must exist before the page is declined, so that its removal can be
        // checked afterwards.
        assertNotNull(notice.supportFragmentManager.findFragmentByTag("PrivacyGuideDialog"))
        val page = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        page.findViewById<View>(R.id.btn_disagree)!!.performClick()
        idle()
        assertTrue(page.isFinishing)
        // The dialog belongs to the notice activity, yet declining on the separate page must
        // remove it.
        assertNull(notice.supportFragmentManager.findFragmentByTag("PrivacyGuideDialog"))
        // Null, not false: declining leaves the key unwritten.
        assertNull(onDataStore { app.appPreferences.data.first()[privacyPolicyAgreedKey] })
    }
}
