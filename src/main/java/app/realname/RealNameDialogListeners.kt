package app.realname

import android.content.DialogInterface
import com.xiaomi.bsgamecenter.ui.realname.RealNameRegisterActivity
import guide.GuideController

/**
 * The OK button of the registration-finished dialog: records the click on the dialog's page and
 * ends the flow with the login confirmation (LoginFlow.showConfirmDialog).
 */
class RealNameConfirmListener(
    private val kind: Int,
    private val activity: RealNameRegisterActivity,
    private val tracker: GuideController,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        tracker.click("${tracker.name}_$kind")
        activity.dialogHolder.showConfirmDialog()
    }
}

/** Dismissing the registration-finished dialog lets go of it (RealNameRegisterActivity.progressDialog). */
class RealNameDismissListener(
    private val activity: RealNameRegisterActivity,
    kind: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.progressDialog = null
    }
}
