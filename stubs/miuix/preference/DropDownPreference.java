// Stand-in for miuix.preference.DropDownPreference: a list preference shown as a drop-down; k are
// its entry values.
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class DropDownPreference extends ListPreference {
    public CharSequence[] k = new CharSequence[0];

    public DropDownPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEntryValues(CharSequence[] entryValues) {
        super.setEntryValues(entryValues);
        this.k = entryValues != null ? entryValues : new CharSequence[0];
    }
}
