// Stand-in for miuix.view.HapticCompat: a is the haptic engine version ("2.0" has the extended
// effects; this device has none); the feedback is played through View.performHapticFeedback
// (c: the miuix id is used when the platform one is 0).
package miuix.view;

import android.view.View;

public final class HapticCompat {
    public static final String a = "1.0";

    private HapticCompat() {
    }

    public static boolean performHapticFeedback(View view, int feedback) {
        return view != null && view.performHapticFeedback(feedback);
    }

    /** As c, posted to the view so the caller does not wait for the vibrator. */
    public static void performHapticFeedbackAsync(View view, int miuixFeedback, int platformFeedback) {
        if (view != null) {
            view.post(() -> c(view, miuixFeedback, platformFeedback));
        }
    }

    public static void c(View view, int miuixFeedback, int platformFeedback) {
        performHapticFeedback(view, platformFeedback != 0 ? platformFeedback : miuixFeedback);
    }
}
