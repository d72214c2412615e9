/*
 * Sets an Integer colour on one of three paints of a CaseBatteryIcon, with the paint picked once
 * by the colorIndex given at construction; invoke returns Unit.
 */
package app.widget.stack;

import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatteryColorUpdater implements Function1 {
    public final int colorIndex;
    public final CaseBatteryIcon batteryIcon;

    public BatteryColorUpdater(CaseBatteryIcon icon, int colorIndex) {
        this.colorIndex = colorIndex;
        batteryIcon = icon;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = colorIndex;
        // Unboxing means a null argument throws NullPointerException.
        int colorValue = (Integer) obj;
        // 0 selects normalPaint, 1 selects lowPaint, and any other index, such as 2 or -1, selects
        // chargingPaint.
        switch (index) {
            case 0 -> {
                batteryIcon.normalPaint.setColor(colorValue);
                return Unit.INSTANCE;
            }
            case 1 -> {
                batteryIcon.lowPaint.setColor(colorValue);
                return Unit.INSTANCE;
            }
            default -> {
                batteryIcon.chargingPaint.setColor(colorValue);
                return Unit.INSTANCE;
            }
        }
    }
}
