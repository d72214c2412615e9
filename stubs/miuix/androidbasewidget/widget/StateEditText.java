// Stand-in for miuix.androidbasewidget.widget.StateEditText: an EditText (the miuix one adds state
// drawables at its ends).
package miuix.androidbasewidget.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class StateEditText extends AppCompatEditText {
    public StateEditText(Context context) {
        super(context);
    }

    public StateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
