package guide

import analytics.AnalyticsHolder
import analytics.PageTrackPoint
import android.util.Log

/**
 * Exposure tracker of a named dialog page: [start] records a page view under [name].
 */
class GuideController(@JvmField val name: String) {
    fun start() {
        val map = PageTrackPoint(name, null).toMap()
        // The tracker may not be set up yet; the event is then only logged.
        AnalyticsHolder.tracker?.track("EVENT_PV", map as Map<String, Any>)
        Log.d("Analytics", "[EVENT_PV] $map")
    }
}
