// Stand-in for miuix.view.HapticFeedbackConstants, mapped onto the framework's constants.
package miuix.view;

import android.view.HapticFeedbackConstants;

public final class d_2 {
    /** MIUI_TAP_NORMAL */
    public static final int k = HapticFeedbackConstants.VIRTUAL_KEY;

    private d_2() {
    }
}
