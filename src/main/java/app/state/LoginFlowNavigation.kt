package app.state

import android.content.Intent
import app.login.flow.GotoRealName
import app.login.flow.GotoSystemConfirm
import app.login.flow.GotoSystemLogin
import app.login.flow.GotoSystemVerify
import app.login.flow.StartActivityAndFinish
import com.xiaomi.bsgamecenter.ui.login.LoginNoticeActivity
import com.xiaomi.bsgamecenter.ui.realname.RealNameNoticeActivity

/**
 * A back-screen notice follows the login flow of the phone screen: for each step it opens the
 * notice of that step with its guide (the login notice in the style LibraryActivity gives the
 * step, or the real-name notice), and closes itself; AllDone only closes it.
 */
suspend fun handleLoginFlow(event: Any?, activity: BatteryActivity) {
    val next = when {
        event == GotoSystemLogin.INSTANCE -> Intent(activity, LoginNoticeActivity::class.java).putExtra("style", 0)
        event is GotoSystemVerify -> Intent(activity, LoginNoticeActivity::class.java).putExtra("style", 1)
            .putExtra("verify_intent", event.verifyIntent)
        event == GotoSystemConfirm.INSTANCE -> Intent(activity, LoginNoticeActivity::class.java).putExtra("style", 2)
        event == GotoRealName.INSTANCE -> Intent(activity, RealNameNoticeActivity::class.java)
        else -> null
    }
    next?.putExtra("show_guide", true)
    StartActivityAndFinish(next, activity, null).invokeSuspend(Unit)
}
