package app.window;

import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Gives a card its shadow: MIUI's own view shadow where the system has it, otherwise the
 * platform's outline shadow in the same colour.
 */
public final class CardStyler {
    private CardStyler() {
    }

    public static void apply(View view, int color, float offsetX, float offsetY, float radius, float dispersion) {
        try {
            Method method = View.class.getMethod("setMiShadow", Integer.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE);
            method.invoke(view, color, offsetX, offsetY, radius, dispersion);
            return;
        } catch (ReflectiveOperationException e) {
            // Not a MIUI system: the outline shadow stands in.
        }
        if (Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
        view.setElevation(radius);
    }
}
