// Stand-in for the miuix bottom sheet: its content view and the behavior that opens and closes it.
package sheet;

import android.view.View;

public class BottomSheet extends Sheet {
    public final View content;
    public final Behavior behavior = new Behavior();

    public BottomSheet(View content) {
        this.content = content;
    }

    /** Slides the sheet; close(animate) hides it. */
    public final class Behavior {
        public boolean open;

        public void close(boolean animate) {
            open = false;
            if (animate) {
                content.animate().translationY(content.getHeight()).start();
            } else {
                content.setTranslationY(content.getHeight());
            }
        }
    }
}
