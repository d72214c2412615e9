// Stand-in for the miuix action-sheet window insets listener: hands the decor view's insets to the
// sheet.
package compat;

import android.view.View;

import app.actionsheet.DialogBuilder;
import android.view.WindowInsets;

public class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final DialogBuilder target;

    public InsetsListener(DialogBuilder target) {
        this.target = target;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        target.applyInsets(insets);
        return insets;
    }
}
