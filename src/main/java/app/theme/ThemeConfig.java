/*
 * Captures four theme values read from a Context, plus the screen density, into final fields, so
 * each instance is a fixed snapshot for that context.
 */
package app.theme;

import android.content.Context;

import app.util2.CommonUtils;
import app.util.CommonHelper;

public final class ThemeConfig {
    /**
     * Math.round returns the long 5 here, which the cast narrows to the int 5.
     */
    public static final int DEFAULT_SPACING = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int cornerRadius;
    public final int elevation;
    public final int lineCount;
    public final float density;

    public ThemeConfig(Context context) {
        // Each helper call passes false or 0 as its final argument.
        boolean enabled = CommonHelper.getBooleanAttr(context, 2130969250, false);
        int cornerRadius = CommonUtils.resolveColorAttr(context, 2130969249, 0);
        int elevation = CommonUtils.resolveColorAttr(context, 2130969248, 0);
        int lineCount = CommonUtils.resolveColorAttr(context, 2130969051, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.lineCount = lineCount;
        this.density = density;
    }
}
