/*
 * Makes a TextView's line height i pixels by adding i minus the font's own line spacing as extra
 * spacing; negative i is rejected.
 */
package widget;

import android.widget.TextView;

public abstract class TextViewUtils {
    public static void applyLineSpacing(TextView textView, int i) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(i);
        int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            textView.setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }
}
