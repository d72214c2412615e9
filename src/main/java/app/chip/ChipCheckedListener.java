/*
 * Checked-state listener bound to one Chip that passes each change on, with the same button and
 * flag, to the listener held in the chip's i field.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The field is read on every call rather than cached, so a listener set or cleared on the
        // chip later takes effect at once; while it is null, the change is dropped.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.i;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
