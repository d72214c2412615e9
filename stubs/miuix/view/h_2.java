// Stand-in for miuix.view.HapticFeedbackCompat: a(id) plays an extended haptic effect on its view,
// here the framework's virtual-key feedback.
package miuix.view;

import android.view.HapticFeedbackConstants;
import android.view.View;

public class h_2 {
    private final View view;

    public h_2(View view) {
        this.view = view;
    }

    public boolean a(int effectId) {
        return view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
