package app.game

import android.os.Parcel
import android.os.Parcelable

/**
 * One game of the library: its name, cover and cover colour (resources), its package and the
 * SHA-256 of its signing certificate, its studio and age rating, and the version the server last
 * reported (changelog, version code, the lowest version still allowed to play, version name).
 */
data class Game(
    @JvmField val name: Int,
    @JvmField val id: String,
    @JvmField val cover: Int,
    @JvmField val coverMainColor: Int,
    @JvmField val packageName: String,
    @JvmField val signature: String,
    @JvmField val company: Company?,
    @JvmField val ageRating: Int,
    @JvmField val changeLog: String,
    @JvmField val versionCode: Long,
    @JvmField val minVersionCode: Long,
    @JvmField val versionName: String,
    @JvmField val type: GameType,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(name)
        dest.writeString(id)
        dest.writeInt(cover)
        dest.writeInt(coverMainColor)
        dest.writeString(packageName)
        dest.writeString(signature)
        dest.writeParcelable(company, flags)
        dest.writeInt(ageRating)
        dest.writeString(changeLog)
        dest.writeLong(versionCode)
        dest.writeLong(minVersionCode)
        dest.writeString(versionName)
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Game> {
            override fun createFromParcel(source: Parcel) = Game(
                source.readInt(),
                source.readString().orEmpty(),
                source.readInt(),
                source.readInt(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readParcelable(Company::class.java.classLoader, Company::class.java),
                source.readInt(),
                source.readString().orEmpty(),
                source.readLong(),
                source.readLong(),
                source.readString().orEmpty(),
                GameType.valueOf(source.readString().orEmpty()),
            )

            override fun newArray(size: Int) = arrayOfNulls<Game>(size)
        }
    }
}
