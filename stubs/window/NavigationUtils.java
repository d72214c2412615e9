// Stand-in for the miuix navigation-mode check: gesture navigation is the system's
// config_navBarInteractionMode 2.
package window;

import android.content.Context;
import android.content.res.Resources;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static boolean isGestureNavigation(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
        return id != 0 && res.getInteger(id) == 2;
    }
}
