// Stand-in for miuix.androidbasewidget.widget.StateEditText: the platform EditText.
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class StateEditText extends EditText {
    public StateEditText(Context context) {
        super(context);
    }

    public StateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
