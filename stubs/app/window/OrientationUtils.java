// Stand-in for miuix's UI utilities (MiuixUIUtils and its drawable colour helpers): dp and pixel
// conversion with the context's display metrics, the colour of a plain colour drawable, and
// whether a colour reads as light.
package app.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

public final class OrientationUtils {
    private OrientationUtils() {
    }

    /** dp to pixels, rounded. */
    public static int b(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Pixels to dp, rounded. */
    public static int toDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** The colour of a ColorDrawable, else null. */
    public static Integer getColor(Drawable drawable) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : null;
    }

    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
