// Stand-in for miuix density info: d is the device's base density (dpi) for a configuration.
package miuix.view;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class c_2 {
    public final int d;

    public c_2(Configuration configuration) {
        this.d = configuration.densityDpi != 0 ? configuration.densityDpi : DisplayMetrics.DENSITY_DEVICE_STABLE;
    }
}
