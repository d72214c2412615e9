package app.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

/**
 * Size and colour helpers of the window code.
 */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    /** Pixels to dp on the context's display. */
    public static int toDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The colour of a plain colour drawable, or null for any other drawable. */
    public static Integer getColor(Drawable drawable) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor() : null;
    }

    public static boolean isLightColor(int color) {
        return ColorUtils.calculateLuminance(color) > 0.5d;
    }
}
