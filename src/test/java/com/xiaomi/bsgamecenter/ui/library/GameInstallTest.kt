/*
 * Drives the library screen's install flow and watches the first card's status. Pressing A must
 * mark the card pending and start a market details intent carrying startDownload=true. Handing
 * that intent to MarketApp.open then runs the download, and a collector records each status in
 * order. A second test switches the market agreement off and expects the card restored, a toast,
 * and no activity started.
 */
package com.xiaomi.bsgamecenter.ui.library

import android.content.Intent
import android.net.Uri
import app.library.Downloading
import app.library.InstallFailureReason
import app.library.Installing
import app.library.NotInstalled
import app.library.Pending
import app.library.ReadyState
import com.xiaomi.market.MarketApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A on a card that is not installed goes through the market to ready; removal sends it back. */
@RunWith(RobolectricTestRunner::class)
class GameInstallTest {
    @Test(timeout = 120_000)
    fun aInstallsThroughTheMarketAndRemovalSendsTheCardBack() {
        val library = LibraryHost.start(adult = true)
        val cards = library.viewModel.gameListState
        val pkg = cards.value[0].packageName
        // 96 is KeyEvent.KEYCODE_BUTTON_A.
        LibraryHost.press(library, 96)
        LibraryHost.idle(1000)
        assertEquals(Pending.INSTANCE, cards.value[0].status)
        val market = shadowOf(LibraryHost.app).nextStartedActivity
        assertTrue(market.data.toString(), market.data.toString().startsWith("mimarket://details?") && market.data!!.getQueryParameter("startDownload") == "true")
        val seen = mutableListOf<Any>()
        // Dispatchers.Unconfined runs the collector in the emitting thread, so no state is missed.
        // The flow emits whole card lists, and other changes would repeat the same status, so only
        // a status that differs from the last recorded one is added.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { cards.collect { if (seen.lastOrNull() != it[0].status) seen.add(it[0].status) } }
        MarketApp.open(LibraryHost.app, market)
        // Nine seconds of looper time lets the download pass through progress 0, 0.3, 0.6 and 1,
        // then installing and ready, before the watcher is cancelled.
        LibraryHost.idle(9000)
        watch.cancel()
        assertEquals(listOf(Pending.INSTANCE, Downloading(0f), Downloading(0.3f), Downloading(0.6f), Downloading(1f), Installing.INSTANCE, ReadyState.READY), seen)
        // The stand-in is signed by a key of its own: A refuses it and the card says so.
        LibraryHost.press(library, 96)
        LibraryHost.idle(1000)
        assertEquals(NotInstalled(InstallFailureReason.SIGNATURE_NOT_MATCH), cards.value[0].status)
        assertEquals(LibraryHost.app.getString(0x7f120119), ShadowToast.getTextOfLatestToast())
        // The card moves only because the package is removed from the shadow package manager and
        // ACTION_PACKAGE_REMOVED is sent by hand. After that the card falls back to
        // PACKAGE_NOT_FOUND.
        shadowOf(LibraryHost.app.packageManager).deletePackage(pkg)
        LibraryHost.app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", pkg, null)))
        LibraryHost.idle(400)
        assertEquals(NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND), cards.value[0].status)
    }

    @Test(timeout = 60_000)
    fun withoutTheMarketAgreementTheCardIsRestoredAndAToastSaysSo() {
        val library = LibraryHost.start(adult = true)
        // The flag is set back to true before the assertions, so it stays true for later tests in
        // this JVM even when an assertion fails.
        MarketApp.agreed = false
        LibraryHost.press(library, 96)
        LibraryHost.idle(2000)
        MarketApp.agreed = true
        assertEquals(NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND), library.viewModel.gameListState.value[0].status)
        assertEquals(LibraryHost.app.getString(0x7f12011b), ShadowToast.getTextOfLatestToast())
        // Null shows that no market intent went out while the agreement was missing.
        assertNull(shadowOf(LibraryHost.app).nextStartedActivity)
    }
}
