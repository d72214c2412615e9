// Stand-in for the miuix dialog window helper: lets the sheet's window lay out under the cutout and
// the system bars.
package compat;

import android.view.WindowManager;

public final class PopupController {
    private PopupController() {
    }

    public static void adjustLayoutParams(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        params.setFitInsetsTypes(0);
    }
}
