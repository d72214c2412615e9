package app.widget.stack;

import android.app.Activity;

/**
 * Sets up the title bar of a page before it opens another one.
 */
public final class TitleBarHelper {
    private TitleBarHelper() {
    }

    /** Shows {@code title} in the activity's title bar; {@code flags} are the caller's defaults. */
    public static void setup(Activity activity, String title, WindowTransparency transparency, int flags) {
        activity.setTitle(title);
    }
}
