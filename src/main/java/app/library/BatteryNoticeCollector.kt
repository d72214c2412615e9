/*
 * Watches battery readings and, while discharging, opens LowBatteryNoticeActivity once when the
 * level first falls to 20 or to 5 percent, comparing each reading with the previous one kept in a
 * shared Ref.
 */
package app.library

import android.content.Intent
import android.util.Log
import app.account.BatteryInfo
import com.xiaomi.bsgamecenter.ui.library.LibraryActivity
import com.xiaomi.bsgamecenter.ui.library.LowBatteryNoticeActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** LibraryActivity collects its battery state with it; marker keeps the last reading. */
class BatteryNoticeCollector(
    private val kind: Int,
    private val marker: Ref.ObjectRef<BatteryInfo?>,
    private val activity: LibraryActivity,
) : FlowCollector<BatteryInfo?> {
    override suspend fun emit(value: BatteryInfo?) = activity.batteryNoticeCollector(marker, value)
}

fun LibraryActivity.batteryNoticeCollector(marker: Ref.ObjectRef<BatteryInfo?>, it: BatteryInfo?) {
    val lastBatteryInfo: BatteryInfo? = marker.element

    run {
        Log.d("LibraryActivity", "batteryInfo = $it")
        if (it != null && !it.isCharging) {
            val lastLevel = lastBatteryInfo?.level
            val lastCharging = lastBatteryInfo?.isCharging
            // A crossing is judged against the previous reading. Last 21 and now 20 gives style 0,
            // last 6 and now 5 gives style 1, and last 4 and now 3 gives nothing. No previous
            // reading, or a previous charging one, counts as a new crossing.
            val transitioningToCritical =
                (lastLevel == null || lastLevel > 5 || lastCharging == true) && it.level <= 5
            val transitioningIntoLowBattery =
                (lastLevel == null || lastLevel > 20 || lastCharging == true) && it.level <= 20

            // Critical is tested first, so a drop from 30 to 4 gives style 1, not 0.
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
        // Stored even when null or charging, so plugging in re-arms both notices.
        marker.element = it
    }
}
