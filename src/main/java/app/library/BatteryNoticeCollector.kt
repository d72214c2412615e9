package app.library

import android.content.Intent
import android.util.Log
import app.account.BatteryInfo
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity
import com.xiaomi.bsgamecenter.ui.library.LowBatteryNoticeActivity

suspend fun LibraryActivity.batteryNoticeCollector() {
    var lastBatteryInfo: BatteryInfo? = null

    // A notice fires only on crossing a threshold, not on every low reading.
    batteryMonitor.observeBatteryStatus().collect {
        Log.d("LibraryActivity", "batteryInfo = $it")
        if (it != null && !it.charging) {
            val lastLevel = lastBatteryInfo?.level
            val lastCharging = lastBatteryInfo?.charging
            // Dropping from 21 to 5 matches both checks; critical wins, style 1. Unplugging at 15
            // counts as entering low battery.
            val transitioningToCritical =
                (lastLevel == null || lastLevel > 5 || lastCharging == true) && it.level <= 5
            val transitioningIntoLowBattery =
                (lastLevel == null || lastLevel > 20 || lastCharging == true) && it.level <= 20

            when {
                transitioningToCritical -> 1
                transitioningIntoLowBattery -> 0
                else -> null
            }?.let { style ->
                startActivity(
                    Intent(this@batteryNoticeCollector, LowBatteryNoticeActivity::class.java)
                        .putExtra("style", style)
                )
            }
        }
        // Null and charging readings are stored too, so a later unplug can trigger again.
        lastBatteryInfo = it
    }
}
