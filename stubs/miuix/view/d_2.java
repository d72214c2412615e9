// Stand-in for miuix.view.HapticFeedbackConstants: the miuix feedback ids, mapped to the nearest
// platform HapticFeedbackConstants.
package miuix.view;

import android.view.HapticFeedbackConstants;

public final class d_2 {
    public static final int E = HapticFeedbackConstants.CONFIRM;
    public static final int A = HapticFeedbackConstants.CONTEXT_CLICK;
    public static final int k = HapticFeedbackConstants.VIRTUAL_KEY;
    public static final int n = HapticFeedbackConstants.LONG_PRESS;
    public static final int o = HapticFeedbackConstants.KEYBOARD_TAP;

    private d_2() {
    }
}
