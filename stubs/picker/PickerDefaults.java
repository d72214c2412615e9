// Stand-in for the miuix date-time picker's shared defaults (its formatter holder).
package picker;

public class PickerDefaults {
}
