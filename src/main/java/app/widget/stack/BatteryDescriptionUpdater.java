/*
 * Turns an Integer level into a percent string and sets it, through a string resource, as the
 * content description of a CaseBatteryIcon.
 */
package app.widget.stack;

import android.content.Context;

import com.xiaomi.bsgamecenter.widget.CaseBatteryIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import java.text.NumberFormat;

public final class BatteryDescriptionUpdater implements Function1 {
    public final CaseBatteryIcon icon;
    public final Context context;

    public BatteryDescriptionUpdater(CaseBatteryIcon icon, Context context) {
        this.icon = icon;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The level is divided by 100 because the percent formatter multiplies by 100: 42 becomes
        // 0.42F, which the default locale formats, for example, as "42%".
        Object[] args = new Object[]{NumberFormat.getPercentInstance().format(Float.valueOf((float) (int) (Integer) obj / 100.0F))};
        KProperty[] properties = CaseBatteryIcon.properties;
        String description = context.getString(2131886369, args);

        icon.setContentDescription(description);
        return Unit.INSTANCE;
    }
}
