/*
 * Carries a horizontal scroll offset through view state saving: writeToParcel appends the int
 * after the superclass state, and the Parcel constructor reads it back in that same order.
 */
package widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.values.SwitchingCreator;

public final class HorizontalScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR = new SwitchingCreator(4);
    public int scrollPosition;

    @Override
    public final String toString() {
        return "HorizontalScrollView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " scrollPosition=" + this.scrollPosition + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.scrollPosition);
    }

    /**
     * Reads the superclass state first, matching the write order; swapping the two reads would
     * misread both values.
     */
    public HorizontalScrollSavedState(Parcel parcel) {
        super(parcel);
        this.scrollPosition = parcel.readInt();
    }

    public HorizontalScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
