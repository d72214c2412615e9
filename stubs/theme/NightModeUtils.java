// Stand-in for miuix's night-mode check (MiuixUIUtils.isNightMode): reads the context's ui mode.
package theme;

import android.content.Context;
import android.content.res.Configuration;

public final class NightModeUtils {
    private NightModeUtils() {
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
