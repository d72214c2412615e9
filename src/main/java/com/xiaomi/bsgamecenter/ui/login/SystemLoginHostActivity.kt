/*
 * Hosts the system login step. Each incoming intent either launches the verification activity
 * carried in the verify_intent extra or hands off to IntentRedirectFlow. The verification result
 * comes back through CallbackAdapter, and performLogin marks the login as finished and runs
 * SystemLoginRedirect. Finishing without a completed login broadcasts UserInterrupted, because
 * shouldSignOut stays true until performLogin clears it. When restartPending is set, returning to
 * the activity checks account visibility and then either logs in or finishes.
 */
package com.xiaomi.bsgamecenter.ui.login

import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.account.AccountRepository
import app.account.AccountVisibleCallback
import app.daemon.EventBusKt
import app.daemon.emit
import app.login.flow2.IntentRedirectFlow
import app.login.flow2.LoginHostActivityBase
import app.login.flow2.LoginRedirector
import app.login.flow2.SystemLoginRedirect
import app.login.flow2.UserFinished
import app.login.flow2.UserInterrupted
import app.ui.CallbackAdapter
import androidx.core.content.IntentCompat
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SystemLoginHostActivity : LoginHostActivityBase(1) {

    @Inject
    lateinit var accountRepository: AccountRepository

    private lateinit var verifyLauncher: ActivityResultLauncher<Intent>

    // Mainly for login verification
    var restartPending = false
    private var verifyJob: Job? = null

    /**
     * Cleared only by performLogin; while it is true, finish reports the user as interrupted.
     */
    private var shouldSignOut = true

    override fun finish() {
        super.finish()

        if (shouldSignOut) {
            // Launched on the process-wide scope, so the emit does not depend on this activity's
            // own lifecycle, which is ending after finish.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                EventBusKt.events.emit(UserInterrupted.INSTANCE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration has to happen in onCreate, before the activity is started, because
        // handleIntent uses the launcher right after.
        verifyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(this, 5) as ActivityResultCallback<ActivityResult>
        )

        handleIntent()
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // Replaces the stored intent so that handleIntent reads the extras of the new intent
        // rather than the one that created the activity.
        setIntent(intent)

        handleIntent()
    }

    override fun onRestart() {
        super.onRestart()

        if (restartPending) {
            verifyJob = lifecycleScope.launch {

                // Waits one second, then asks the account manager through a callback and suspends
                // until the callback resumes the continuation; a non-null result counts as logged
                // in.
                delay(1000)

                val repository = accountRepository
                val loggedIn = suspendCoroutine { continuation ->
                    repository.getAccountManager().makeAccountVisible(
                        AccountVisibleCallback(repository, continuation), null
                    )
                } != null

                Log.d(TAG, "loggedIn = $loggedIn")

                if (loggedIn) {

                    performLogin()

                } else {

                    finish()
                }
            }
        }
    }

    private fun handleIntent() {
        // Cancels any pending restart check so it cannot log in or finish while a new intent is
        // being handled.
        verifyJob?.cancel()

        // A missing or rejected verify intent falls through to the redirect flow.
        val verifyIntent = IntentCompat.getParcelableExtra(intent,
            "verify_intent", Intent::class.java
        )?.takeIf { isLaunchableVerifyIntent(it) }
        if (verifyIntent != null) {

            verifyLauncher.launch(verifyIntent)

        } else {
            lifecycleScope.launch {
                IntentRedirectFlow(LoginRedirector).launch(this@SystemLoginHostActivity)
            }
        }
    }

    private fun isLaunchableVerifyIntent(target: Intent): Boolean {
        // Strips the URI grant flags so the launched intent cannot carry read or write access to
        // this app's content URIs.
        target.removeFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        )
        val info = target.resolveActivityInfo(packageManager, 0) ?: return false
        // Accepted when the resolved activity is exported or lives in another package; an
        // unresolvable intent and a non-exported activity of this app are refused.
        return info.exported || info.packageName != packageName
    }

    suspend fun performLogin() {
        // Cleared first so that any later finish no longer emits UserInterrupted.
        shouldSignOut = false

        // UserFinished is emitted on the IO dispatcher before the redirect, which is then run on
        // the main dispatcher.
        withContext(Dispatchers.IO) {
            EventBusKt.events.emit(UserFinished.INSTANCE)
        }

        withContext(Dispatchers.Main) {
            SystemLoginRedirect(this@SystemLoginHostActivity, null).invokeSuspend(Unit)
        }
    }

    companion object {

        private const val TAG = "SystemLoginHostActivity"

        const val DEFAULT_REQUEST_CODE = 0
    }
}
