/*
 * Routes each value collected from a flow to a handler chosen by kind, where owner is the object
 * that handler acts on and casts to the type it expects. Kinds 0 to 10 each drive one owner: a
 * battery icon, a view model, cleanup on case disconnect, starting a gaming daemon for a launched
 * game, play-time notices, login flow steps, a detail button label, guide dialogs and real-name
 * results. Kind 11 stores the first value into a Ref and aborts the flow. Any other kind treats
 * the value as a suspend block and runs it, then pauses a second. The file-level suppression lets
 * the code reach AbortFlowException, which kotlinx.coroutines marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.account.BatteryInfo
import app.zenvario.ZenvaRioNoticeEvent
import app.daemon.ZenvaRioNotice
import app.daemon.AppBroadcastReceiver
import app.daemon.AppStateManager
import app.daemon.GamingDaemonController
import app.daemon.EventBusKt
import app.daemon.ZenvaRioBroadcastLambda
import app.ipc.StateBinder
import app.login.flow.ActivityLifecycleOwner
import app.login.flow.AllDone
import app.login.flow.GotoRealName
import app.login.flow.GotoSystemConfirm
import app.login.flow.GotoSystemLogin
import app.login.flow.GotoSystemVerify
import app.login.flow2.UserFinished
import app.login.flow2.UserInterrupted
import guide.GuideController
import app.realname.RealNameConfirmListener
import app.realname.RealNameDismissListener
import app.realname.RealNameDismissed
import app.realname.RealNameFailure
import app.realname.RealNameGuideAction
import app.realname.RealNameResult
import app.realname.RealNameSuccess
import app.realname.RealNameTextStyler
import app.service.GameLaunchEvent
import databinding.DetailBinding
import widget.ViewDelegate
import com.xiaomi.bsgamecenter.R
import com.xiaomi.bsgamecenter.service.BackgroundService
import com.xiaomi.bsgamecenter.ui.zenvario.ZenvaRioNoticeActivity
import com.xiaomi.bsgamecenter.ui.detail.DetailActivity
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity
import com.xiaomi.bsgamecenter.ui.privacy.PrivacyNoticeActivity
import com.xiaomi.bsgamecenter.ui.realname.RealNameNoticeActivity
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity
import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * kind is fixed at construction and selects the same branch for every value, so owner must match
 * the type that branch casts to, or a ClassCastException is thrown when the cast runs.
 */
class EventCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Called once per flow value, in order. Only the fallback branch suspends. Kind 5 hands its
     * work to a coroutine and returns at once.
     */
    override suspend fun emit(value: Any?) {
        // Used by kinds 9 and 10: kind 9 compares events against it, and kind 10 posts it after a
        // successful registration.
        val runnerEvent = RealNameDismissed
        when (kind) {
            0 -> {
                // A null BatteryInfo means there is no reading, so the icon is hidden.
                val info = value as BatteryInfo?
                val activity = owner as BatteryActivity
                val battery = activity.binding2.value as CaseBatteryIcon
                battery.visibility = if (info != null) View.VISIBLE else View.GONE
                // Level and charging are written only while the icon is shown, so a hidden icon
                // keeps its last values.
                if (info != null) {
                    battery.batteryLevel = info.level
                    battery.setCharging(info.isCharging)
                }
            }
            // The value is passed on unchanged, null included.
            1 -> (owner as FlowViewModel).onEmit(value)
            2 -> {
                // A null or non-Boolean value throws here. true does nothing; only a lost
                // connection starts the cleanup.
                val isConnected = value as Boolean
                if (!isConnected) {
                    Log.i(
                        "AppStateManager",
                        "Case connection lost, telling all games and finishing all activities"
                    )
                    // Shadows the constructor's owner with its AppStateManager cast for the rest
                    // of this branch.
                    val owner = owner as AppStateManager
                    // Every game of the library is told, running or not.
                    for (player in owner.games.games) {
                        val disconnectIntent = Intent(
                            "com.xiaomi.bsgamecenter.action.CASE_DISCONNECTED"
                        )
                        // setPackage makes each broadcast explicit to one game, and the permission
                        // argument limits delivery to receivers holding CASE_STATE.
                        disconnectIntent.setPackage(player.packageName)
                        owner.context.sendBroadcast(
                            disconnectIntent,
                            "com.xiaomi.bsgamecenter.permission.CASE_STATE"
                        )
                    }
                    // Activities are finished only after every game has been sent the broadcast.
                    // Each tracked entry must be an Activity for the cast to pass.
                    for (activity in owner.activities) {
                        (activity as Activity).finish()
                    }
                    // mid, fuid and adult are cleared, so later readers see null until they are
                    // set again.
                    val allPassport = owner.accounts
                    allPassport.mid = null
                    allPassport.fuid = null
                    allPassport.adult = null
                }
            }
            3 -> {
                // Values of other types are ignored.
                if (value is GameLaunchEvent) {
                    val playerLaunched = value
                    val player = playerLaunched.game
                    val service = owner as BackgroundService
                    Log.d(
                        "BackgroundService",
                        "Starting gaming daemon for game ${player.packageName}"
                    )
                    // Any previous daemon is stopped before the new one is built, so the service
                    // ends up holding only the newest one.
                    service.gamingDaemon?.stop()
                    val player2 = GamingDaemonController(
                        service.applicationContext,
                        service,
                        service.zenvaRioRepository
                    )
                    // stopped is checked on the newly built controller. If it is set, the
                    // controller is still stored below, but with no game, session, notices or
                    // receiver.
                    if (player2.stopped) {
                        Log.w(
                            "GamingDaemon",
                            "Gaming daemon cannot start because this instance has been stopped"
                        )
                    } else {
                        player2.game = player
                        // A random UUID with its dashes removed gives a 32-character hex session
                        // id.
                        player2.sessionId = UUID.randomUUID().toString().replace("-", "")
                        // Notices are arranged only when the event carries a play-time limit. The
                        // limit is compared with level * 60000 ms, so each level counts minutes.
                        // For example, with 600000 ms left and level 5, the notice fires after
                        // 600000 - 300000 = 300000 ms, when five minutes remain. A level of 10
                        // would be skipped, because 600000 is not greater than 600000.
                        playerLaunched.playTimeLeft?.let {
                            Log.d("GamingDaemon", "arrangeNoticingJobs: playTimeLeft = $it")
                            for ((level, type) in player2.reportIntervals) {
                                val eventType = ZenvaRioNotice(level)
                                // Any job already held for this level is cancelled before the
                                // check, so a skipped level leaves no running job behind.
                                player2.jobs[eventType]?.cancel()
                                if (it > level * 60000L) {
                                    val noticeDelay = it - (level * 60000L)
                                    Log.d(
                                        "GamingDaemon",
                                        "arrangeNoticingJobs: ZenvaRioNotice($level) after $noticeDelay ms"
                                    )
                                    player2.jobs[ZenvaRioNotice(level)] =
                                        player2.launch(block = ZenvaRioBroadcastLambda(noticeDelay, player2, type))
                                }
                            }
                        }
                        val receiver = AppBroadcastReceiver(player2, 0)
                        val applicationContext = player2.context
                        val filter = IntentFilter()
                        filter.addAction("com.xiaomi.bsgamecenter.gamesdk.action.GAME_LAUNCHED")
                        filter.addAction("com.xiaomi.bsgamecenter.gamesdk.action.GAME_ONLINE")
                        filter.addAction("com.xiaomi.bsgamecenter.gamesdk.action.GAME_HEARTBEAT")
                        filter.addAction("com.xiaomi.bsgamecenter.gamesdk.action.GAME_OFFLINE")
                        filter.addAction("com.xiaomi.bsgamecenter.gamesdk.action.GAME_TERMINATED")
                        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this
                        // receiver. The five actions cover a game's launch, online, heartbeat,
                        // offline and termination.
                        ContextCompat.registerReceiver(
                            applicationContext,
                            receiver,
                            filter,
                            ContextCompat.RECEIVER_EXPORTED
                        )
                        // The daemon keeps the receiver registered above. This branch holds no
                        // other reference to it.
                        player2.statusReceiver = receiver
                        // startTime is wall-clock milliseconds, taken after the receiver is
                        // registered.
                        player2.startTime = System.currentTimeMillis()
                        StateBinder.setState(1, true)
                        Log.d(
                            "GamingDaemon",
                            StringBuilder().append("Gaming daemon for ")
                                .append(player.packageName)
                                .append(" is started, session = ")
                                .append(player2.sessionId)
                                .toString()
                        )
                    }
                    // Assigned whether or not the start succeeded, replacing the daemon stopped
                    // above.
                    service.gamingDaemon = player2
                }
            }
            4 -> {
                if (value is ZenvaRioNoticeEvent) {
                    Log.d("ZenvaRioNoticeActivity", "ZenvaRioPublicEvent.Notice")
                    val activity = owner as ZenvaRioNoticeActivity
                    val originalIntent = activity.intent
                    // Copies the current intent, adds the notice type and feeds the copy to
                    // onNewIntent, so the running activity is reused. The original intent is left
                    // unchanged.
                    val intent = Intent(originalIntent)
                    intent.putExtra("type", value.type)
                    activity.onNewIntent(intent)
                }
            }
            5 -> {
                val systemFlowEvent = value
                // Only these five login steps are handled. GotoSystemVerify is matched by type,
                // and the other four by equality with their INSTANCE. Every other value is
                // dropped.
                if (systemFlowEvent == GotoSystemLogin.INSTANCE ||
                    systemFlowEvent is GotoSystemVerify ||
                    systemFlowEvent == GotoSystemConfirm.INSTANCE ||
                    systemFlowEvent == GotoRealName.INSTANCE ||
                    systemFlowEvent == AllDone.INSTANCE
                ) {
                    val activity = (owner as ActivityLifecycleOwner).`$activity`
                    // launch returns at once, so emit does not wait for handleLoginFlow. The
                    // coroutine is cancelled when the activity's lifecycle is destroyed.
                    activity.lifecycleScope.launch {
                        handleLoginFlow(systemFlowEvent, activity)
                    }
                }
            }
            6 -> {
                // A null value shows "-" in the formatted button text.
                val descriptionWords = value as String? ?: "-"
                val cta =
                    owner as DetailActivity
                ((cta.binding.tertiary as DetailBinding).primary as TextView).setText(
                    cta.getString(
                        R.string.detail_cta_open,
                        descriptionWords
                    )
                )
            }
            7 -> {
                val event = value
                val activity = owner as LoginNoticeActivity
                // UserFinished restarts LoginNoticeActivity with style 2 and the guide shown.
                // UserInterrupted closes the guide dialog. Any other value is ignored.
                if (event == UserFinished.INSTANCE) {
                    activity.startActivity(
                        Intent(
                            activity,
                            LoginNoticeActivity::class.java
                        ).putExtra("style", 2).putExtra("show_guide", true)
                    )
                } else if (event == UserInterrupted.INSTANCE) {
                    val dialog = activity.supportFragmentManager.findFragmentByTag("LoginGuideDialog")
                        as? DialogFragment
                    // dismissAllowingStateLoss does not throw if the activity has already saved
                    // its state. If no such dialog is attached, nothing happens.
                    dialog?.dismissAllowingStateLoss()
                }
            }
            8 -> {
                val event = value
                // Only UserInterrupted dismisses the privacy guide dialog. UserFinished and all
                // other values are ignored.
                if (event != app.privacy.UserFinished.instance && event == app.privacy.UserInterrupted.instance) {
                    val dialog = (owner as PrivacyNoticeActivity).supportFragmentManager
                        .findFragmentByTag("PrivacyGuideDialog")
                        as? DialogFragment
                    dialog?.dismissAllowingStateLoss()
                }
            }
            9 -> {
                val event = value
                // Only RealNameGuideAction dismisses the guide dialog. RealNameDismissed and all
                // other values are ignored.
                if (event != runnerEvent && event == RealNameGuideAction) {
                    val dialog = (owner as RealNameNoticeActivity).supportFragmentManager
                        .findFragmentByTag("RealNameGuideDialog")
                        as? DialogFragment
                    dialog?.dismissAllowingStateLoss()
                }
            }
            10 -> {
                // A value that is not a RealNameResult throws here. The when acts only on the
                // failure and success cases.
                val event = value as RealNameResult
                val register = owner as RealNameRegisterActivity
                when (event) {
                    is RealNameFailure -> {
                        // The message depends on whether the ID card is already registered.
                        val failText = if (event.idCardExists) {
                            register.getString(R.string.real_name_exist_id_card)
                        } else {
                            register.getString(R.string.real_name_register_failed)
                        }
                        // Loading is turned off before the toast, and the guide dialog stays open.
                        register.guideDialog?.setLoading(false)
                        Toast.makeText(register, failText, Toast.LENGTH_SHORT).show()
                    }
                    is RealNameSuccess -> {
                        register.shouldShowPrivacy = false
                        com.bumptech.glide.ActivityHelpers.showToast(register, R.string.account_change_successful)
                        // Posts RealNameDismissed through EventBusKt, with the register activity
                        // passed first.
                        EventBusKt.post(register, runnerEvent)
                        // guideDialog is a pair, and its second element is dismissed on success.
                        register.guideDialog?.let {
                            (it.second as miuix.appcompat.app.p_2).dismiss()
                        }
                        // skipNotice chooses between building a new success dialog here and
                        // showing dialogHolder's existing confirm dialog.
                        if (!event.skipNotice) {
                            val holder =
                                GuideController("GameRealNameFinished")
                            val listener = register.layoutInflater.inflate(
                                R.layout.zenvario_message_dialog_content,
                                null,
                                false
                            )
                            val message = ViewBindings.findChildViewById<TextView>(
                                listener,
                                R.id.rn_message
                            )
                            // The content layout must contain rn_message. If it does not, the
                            // exception names the missing view by its resource name.
                            if (message == null) {
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        listener.resources.getResourceName(
                                            R.id.rn_message
                                        )
                                    )
                                )
                            }
                            // The cast requires the inflated layout's root to be a ScrollView.
                            val scrollView = listener as ScrollView
                            message.text = app.text.ClickableSpanBuilder.build(
                                RealNameTextStyler(
                                    register,
                                    1
                                )
                            )
                            val positiveListener = miuix.appcompat.app.k_2(register)
                            positiveListener.f()
                            positiveListener.e()
                            positiveListener.c()
                            positiveListener.n(register.getString(R.string.apply_protect_success))
                            positiveListener.o(scrollView)
                            positiveListener.j(
                                RealNameDismissListener(register, 0)
                            )
                            // The confirm listener gets the same GuideController that is started
                            // below.
                            positiveListener.i(
                                R.string.btn_ok,
                                RealNameConfirmListener(0, register, holder)
                            )
                            val realNameDialog = positiveListener.a()
                            // The dialog is stored on the activity as progressDialog before it is
                            // shown.
                            register.progressDialog = realNameDialog
                            realNameDialog.show()
                            // The guide is started only after the dialog is showing.
                            holder.start()
                        } else {
                            register.dialogHolder.showConfirmDialog()
                        }
                    }
                }
            }
            11 -> {
                // Keeps the first emitted value and stops the collection.
                (owner as Ref.ObjectRef<Any?>).element = value
                // Throwing with this collector as the owner lets the flow operator that created it
                // recognise its own abort and end normally. The Ref then holds the value, which
                // may be null.
                throw AbortFlowException(this)
            }
            else -> runDelayed(value as suspend () -> Unit)
        }
    }

    // Runs the block, then waits a second before the next value is taken.
    suspend fun runDelayed(block: suspend () -> Unit) {
        // The block runs to completion before the cast and the pause.
        block()
        // The cast throws ClassCastException unless owner is a ViewDelegate. By then the block has
        // already run.
        owner as ViewDelegate
        // The pause comes after each block, and emit suspends until it ends, so this collector
        // takes at most one value per second.
        delay(1000L)
    }
}
