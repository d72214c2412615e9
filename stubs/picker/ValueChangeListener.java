// Stand-in for miuix NumberPicker.OnValueChangeListener: a wheel moved from oldVal to newVal.
package picker;

import miuix.pickerwidget.widget.NumberPicker;

public interface ValueChangeListener {
    void onPickerValueChanged(NumberPicker picker, int oldVal, int newVal);
}
