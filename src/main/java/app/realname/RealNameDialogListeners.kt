package app.realname

import analytics.AnalyticsHolder
import analytics.PageTrackPoint
import android.content.DialogInterface
import android.util.Log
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
        val data = HashMap<String, Any>(PageTrackPoint(tracker.name, null).toMap() as Map<String, Any>)
        data["click_name"] = "${tracker.name}_$kind"
        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
        Log.d("Analytics", "[EVENT_CLICK] $data")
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
