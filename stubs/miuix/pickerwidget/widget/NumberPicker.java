// Stand-in for miuix.pickerwidget.widget.NumberPicker: the platform wheel picker.
package miuix.pickerwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
