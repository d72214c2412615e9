// Stand-in for miuix.androidbasewidget.widget.CheckedTextView: the check row text of miuix lists.
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CheckedTextView extends android.widget.CheckedTextView {
    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
