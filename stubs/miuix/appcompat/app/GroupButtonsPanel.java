// Stand-in for miuix.appcompat.app.GroupButtonsPanel: a dialog's button row; h re-lays the
// buttons out (posted when the insets change).
package miuix.appcompat.app;

import android.content.Context;
import android.widget.LinearLayout;

public class GroupButtonsPanel extends LinearLayout {
    public final Runnable h = this::requestLayout;

    public GroupButtonsPanel(Context context) {
        super(context);
    }
}
