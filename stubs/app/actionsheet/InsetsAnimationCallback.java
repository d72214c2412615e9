// Stand-in for the miuix action-sheet insets animation callback: while the keyboard or a bar
// animates, the sheet follows the running insets.
package app.actionsheet;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

public class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final DialogBuilder target;

    public InsetsAnimationCallback(DialogBuilder target) {
        super(DISPATCH_MODE_STOP);
        this.target = target;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        target.applyInsets(insets);
        return insets;
    }
}
