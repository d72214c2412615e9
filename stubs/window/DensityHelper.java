// Stand-in for the miuix auto-density helper: puts the system's display density back on a context
// whose density was changed.
package window;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityHelper {
    private DensityHelper() {
    }

    public static void updateDensity(Context context) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        metrics.density = system.density;
        metrics.densityDpi = system.densityDpi;
        metrics.scaledDensity = system.scaledDensity;
    }
}
