/*
 * Holds up to two ParcelableEntry values and moves them through a Parcel as an int count followed
 * by the entries. writeToParcel writes the count and then the entries. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the writer and reader must keep
 * one layout.
 */
package parcel.values;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntries implements Parcelable {
    /**
     * Code 0 makes SwitchingCreator call the Parcel constructor below and build ParcelableEntries
     * arrays.
     */
    public static final Parcelable.Creator<ParcelableEntries> CREATOR = new SwitchingCreator(0);

    public final ParcelableEntry first;

    public final ParcelableEntry second;

    public ParcelableEntries(Parcel parcel) {
        int count = parcel.readInt();
        // Any count of two or more reads exactly two entries, so a count of 5 still reads two;
        // zero or a negative count reads none.
        if (count < 1) {
            this.first = null;
            this.second = null;
        } else if (count == 1) {
            this.first = new ParcelableEntry(parcel);
            this.second = null;
        } else {
            ParcelableEntry parcelable = new ParcelableEntry(parcel);
            this.first = parcelable;
            this.second = new ParcelableEntry(parcel);
        }
    }

    public ParcelableEntries(ParcelableEntry parcelable) {
        this.first = parcelable;
        this.second = null;
    }

    public ParcelableEntries(ParcelableEntry first, ParcelableEntry second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        final ParcelableEntry first = this.first;
        final ParcelableEntry second = this.second;
        if (first != null && second != null) {
            parcel.writeInt(2);
            first.writeToParcel(parcel, n);
            second.writeToParcel(parcel, n);
        } else if (first != null) {
            parcel.writeInt(1);
            first.writeToParcel(parcel, n);
        } else {
            // With both entries null a zero count is written, which the reader turns back into two
            // nulls.
            if (second == null) {
                parcel.writeInt(0);
            }
        }
    }
}
