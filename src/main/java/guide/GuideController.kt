package guide

import analytics.AnalyticsHolder
import analytics.PageTrackPoint
import android.util.Log

/**
 * Exposure tracker of a named dialog page: [start] records a page view under [name], [click] a
 * click on it.
 */
class GuideController(@JvmField val name: String) {
    fun start() {
        val map = PageTrackPoint(name, null).toMap()
        // The tracker may not be set up yet; the event is then only logged.
        AnalyticsHolder.tracker?.track("EVENT_PV", map as Map<String, Any>)
        Log.d("Analytics", "[EVENT_PV] $map")
    }

    /** Records EVENT_CLICK on this page with the name of what was clicked, such as "NameSettingResult_0". */
    fun click(clickName: String) {
        val data = HashMap(PageTrackPoint(name, null).toMap() as Map<String, Any>)
        data["click_name"] = clickName
        AnalyticsHolder.tracker?.track("EVENT_CLICK", data)
        Log.d("Analytics", "[EVENT_CLICK] $data")
    }
}
