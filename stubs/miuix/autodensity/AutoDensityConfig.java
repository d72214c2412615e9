// Stand-in for miuix's AutoDensityConfig: keeps the display's own density (no adaptation).
package miuix.autodensity;

import android.app.Application;
import android.util.Log;

public class AutoDensityConfig {
    public static void init(Application application) {
        Log.d("AutoDensityConfig", "init: " + application.getResources().getDisplayMetrics().densityDpi + " dpi kept");
    }
}
