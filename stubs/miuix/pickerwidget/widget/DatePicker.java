// Stand-in for miuix.pickerwidget.widget.DatePicker: three wheels (b day, c month, d year) over the
// date j; m holds the current date (a, in millis), o is the lunar mode. e(year, month, day) sets
// the date, d() refreshes the day wheel's range, g() tells the listener.
package miuix.pickerwidget.widget;

import android.content.Context;
import android.widget.LinearLayout;

import miuix.pickerwidget.date.Calendar;

public class DatePicker extends LinearLayout {
    public final Calendar j = new Calendar();
    public final CurrentDate m = new CurrentDate();
    public boolean o;
    public NumberPicker b;
    public NumberPicker c;
    public NumberPicker d;
    public OnDateChangedListener listener;

    public DatePicker(Context context) {
        super(context);
        b = new NumberPicker(context);
        c = new NumberPicker(context);
        d = new NumberPicker(context);
        addView(d);
        addView(c);
        addView(b);
    }

    public void e(int year, int month, int day) {
        m.a = j.getTimeInMillis();
        b.setValue(day);
        c.setValue(month);
        d.setValue(year);
    }

    public void d() {
        b.setMaxValue(j.calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
    }

    public void g() {
        if (listener != null) {
            listener.onDateChanged(this, j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH), j.get(java.util.Calendar.DAY_OF_MONTH));
        }
    }

    public static class CurrentDate {
        public long a = System.currentTimeMillis();
    }

    public interface OnDateChangedListener {
        void onDateChanged(DatePicker view, int year, int month, int day);
    }
}
