// Stand-in for miuix.appcompat.widget.Spinner: a platform Spinner whose items show in a popup d;
// f is the selection to restore, a(spinner) opens the popup, j the reflected forwarding field
// (not used here).
package miuix.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import popup.PopupController;

public class Spinner extends android.widget.Spinner {
    public static Field j;
    public PopupController d;
    public int f = -1;

    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(Spinner spinner) {
        if (spinner.d != null && !spinner.d.isShowing()) {
            spinner.d.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
    }
}
