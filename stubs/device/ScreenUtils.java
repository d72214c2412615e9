// Stand-in for the miuix screen-size check: a large screen is 600dp wide or more.
package device;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
