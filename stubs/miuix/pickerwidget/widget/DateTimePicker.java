// Stand-in for miuix.pickerwidget.widget.DateTimePicker: wheels a (day), b (hour), c (minute) over
// the time g, minutes in steps of h; i is the day wheel's last value. b(), f(animate), g() and h()
// refresh the wheels from g; n holds the shared defaults.
package miuix.pickerwidget.widget;

import android.content.Context;
import android.widget.LinearLayout;

import miuix.pickerwidget.date.Calendar;
import picker.PickerDefaults;

public class DateTimePicker extends LinearLayout {
    public static final PickerDefaults n = new PickerDefaults();
    public final Calendar g = new Calendar();
    public NumberPicker a;
    public NumberPicker b;
    public NumberPicker c;
    public int h = 1;
    public int i;

    public DateTimePicker(Context context) {
        super(context);
        a = new NumberPicker(context);
        b = new NumberPicker(context);
        c = new NumberPicker(context);
        addView(a);
        addView(b);
        addView(c);
    }

    /** Puts the hour and minute wheels on g's time. */
    public void b() {
        b.setValue(g.get(java.util.Calendar.HOUR_OF_DAY));
        c.setValue(g.get(java.util.Calendar.MINUTE) / h);
    }

    public void f(boolean animate) {
        a.setValue(i);
    }

    public void g() {
        requestLayout();
    }

    public void h() {
        invalidate();
    }
}
