package app.game

import android.os.Parcel
import android.os.Parcelable

/**
 * The studio behind a game: its name (a string resource) for the detail page and, as its privacy
 * page shows it, two texts of its own beside the common sections and the address of its privacy
 * policy.
 */
data class Company(
    @JvmField val introRes: Int,
    @JvmField val extraRes: Int,
    @JvmField val privacyPolicy: String,
    @JvmField val name: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(introRes)
        dest.writeInt(extraRes)
        dest.writeString(privacyPolicy)
        dest.writeInt(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Company> {
            override fun createFromParcel(source: Parcel) =
                Company(source.readInt(), source.readInt(), source.readString().orEmpty(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Company>(size)
        }
    }
}
