// Stand-in for miuix.view.HapticCompat: plays miuix haptic feedback ids through the platform's
// View.performHapticFeedback (the miuix id is used when the platform one is 0).
package miuix.view;

import android.view.View;

public final class HapticCompat {
    private HapticCompat() {
    }

    public static boolean performHapticFeedback(View view, int feedback) {
        return view != null && view.performHapticFeedback(feedback);
    }

    public static void c(View view, int miuixFeedback, int platformFeedback) {
        performHapticFeedback(view, platformFeedback != 0 ? platformFeedback : miuixFeedback);
    }
}
