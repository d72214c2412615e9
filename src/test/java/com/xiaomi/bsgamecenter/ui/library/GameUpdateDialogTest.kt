/*
 * Covers the dialog the library shows for a card marked UpdateAvailable. showDialog writes that
 * status straight into the view model's card list, presses A, and returns the fragment tagged
 * GameUpdateDialog. The tests then send key events to the dialog itself. Y must leave the card
 * pending and start a market details intent. Back must leave the dialog open. B must dismiss it
 * and fall through to a launch that finds the package missing.
 */
package com.xiaomi.bsgamecenter.ui.library

import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.library.InstallFailureReason
import app.library.LibraryGame
import app.library.LibraryViewModel
import app.library.NotInstalled
import app.library.Pending
import app.library.UpdateAvailable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A on an outdated card shows the update dialog with the changelog; Y updates, B plays anyway. */
@RunWith(RobolectricTestRunner::class)
class GameUpdateDialogTest {
    private fun showDialog(library: LibraryActivity): DialogFragment {
        val cards = library.viewModel.gameListState
        // What the card says for an installed older build (the host can't hold the publisher's key).
        LibraryViewModel.updateGameItem(cards, cards.value[0].packageName) { LibraryGame.copyWithStatus(it, UpdateAvailable("Faster menus.", false)) }
        LibraryHost.press(library, 96)
        LibraryHost.idle(1000)
        // The cast throws if A did not open a fragment under that tag, so the test fails here
        // rather than later.
        return library.supportFragmentManager.findFragmentByTag("GameUpdateDialog") as DialogFragment
    }

    @Test(timeout = 60_000)
    fun yInTheUpdateDialogUpdatesTheGame() {
        val library = LibraryHost.start(adult = true)
        val dialog = showDialog(library)
        val text = dialog.dialog!!.window!!.decorView.findViewById<TextView>(0x7f0a0344)!!
        assertTrue(text.text.toString(), text.text.contains("Faster menus."))
        // 100 is KeyEvent.KEYCODE_BUTTON_Y. Only the up event is sent, so the test relies on the
        // dialog acting on key up.
        dialog.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 100))
        LibraryHost.idle(2000)
        assertEquals(Pending.INSTANCE, library.viewModel.gameListState.value[0].status)
        assertTrue(shadowOf(LibraryHost.app).nextStartedActivity.data.toString().startsWith("mimarket://details?"))
    }

    @Test(timeout = 60_000)
    fun theBackKeyLeavesTheUpdateDialogOpen() {
        val dialog = showDialog(LibraryHost.start(adult = true)).dialog!!
        // Both halves of the press are sent, so the dialog staying open is not explained by an
        // unfinished key press.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        LibraryHost.idle(1000)
        assertTrue(dialog.isShowing)
    }

    /** B plays anyway: the launch re-checks the game, here not installed at all. */
    @Test(timeout = 60_000)
    fun bInTheUpdateDialogLaunchesAnyway() {
        val library = LibraryHost.start(adult = true)
        // 97 is KeyEvent.KEYCODE_BUTTON_B, again sent as key up only.
        showDialog(library).dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, 97))
        LibraryHost.idle(2000)
        assertNull(library.supportFragmentManager.findFragmentByTag("GameUpdateDialog"))
        // Nothing was installed, so the launch's re-check finds no package and restores the
        // not-installed status with a toast.
        assertEquals(NotInstalled(InstallFailureReason.PACKAGE_NOT_FOUND), library.viewModel.gameListState.value[0].status)
        assertEquals(LibraryHost.app.getString(0x7f120118), ShadowToast.getTextOfLatestToast())
    }
}
