// Stand-in for miuix.view's WindowConfig: the window configuration it was built from; d is the
// device's base density (dpi) for it.
package miuix.view;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

public final class c_2 {
    public final Configuration configuration;
    public final int d;

    public c_2(Configuration configuration) {
        this.configuration = new Configuration(configuration);
        this.d = configuration.densityDpi != 0 ? configuration.densityDpi : DisplayMetrics.DENSITY_DEVICE_STABLE;
    }
}
