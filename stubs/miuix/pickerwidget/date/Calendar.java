// Stand-in for miuix.pickerwidget.date.Calendar: a calendar the pickers move field by field (the
// field numbers are taken as java.util.Calendar's; the lunar flag is kept but not computed).
package miuix.pickerwidget.date;

public class Calendar {
    public final java.util.Calendar calendar = java.util.Calendar.getInstance();
    public boolean lunar;

    public void setTime(long millis, boolean lunar) {
        calendar.setTimeInMillis(millis);
        this.lunar = lunar;
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public void add(int field, int amount) {
        calendar.add(field, amount);
    }

    public void set(int field, int value) {
        calendar.set(field, value);
    }

    public int get(int field) {
        return calendar.get(field);
    }
}
