// Stand-in for miuix.view.HapticCompat: a is the haptic engine version ("2.0" has the extended
// effects; this device has none), performHapticFeedback plays a framework feedback constant.
package miuix.view;

import android.view.View;

public final class HapticCompat {
    public static final String a = "1.0";

    private HapticCompat() {
    }

    public static boolean performHapticFeedback(View view, int feedbackConstant) {
        return view.performHapticFeedback(feedbackConstant);
    }
}
