// Stand-in for the miuix floating-activity overlay of a page: refresh() redraws it.
package overlay;

import android.view.View;

public class OverlayController {
    public final View view;

    public OverlayController(View view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
    }
}
