/*
 * Holds a postal address made of optional text fields plus an optional province and track type. It
 * flattens itself into an Android Parcel by hand and is rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, since the parcel stores
 * only values and no field names.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Address(
    val province: Province? = null,
    val city: String? = null,
    val bis: String? = null,
    val country: String? = null,
    val floor: String? = null,
    val door: String? = null,
    val portal: String? = null,
    val door_type: String? = null,
    val block: String? = null,
    val stair: String? = null,
    val track_type: TrackType? = null,
    val street: String? = null,
    val number: String? = null,
    val letter: String? = null,
    val postal_code: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each nullable nested object gets an int flag before it: 0 for null, 1 for present. This
        // tells the reader whether to call the nested creator at all. Strings need no flag because
        // Parcel.writeString and readString carry null themselves.
        if (province == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            province.writeToParcel(dest, flags)
        }
        dest.writeString(city)
        dest.writeString(bis)
        dest.writeString(country)
        dest.writeString(floor)
        dest.writeString(door)
        dest.writeString(portal)
        dest.writeString(door_type)
        dest.writeString(block)
        dest.writeString(stair)
        if (track_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            track_type.writeToParcel(dest, flags)
        }
        dest.writeString(street)
        dest.writeString(number)
        dest.writeString(letter)
        dest.writeString(postal_code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // Values are read by position, in exactly the order writeToParcel wrote them.
                // Adding, removing or reordering a field in only one of the two methods shifts
                // every later read. For example, a null province takes up only the single 0 int,
                // and the next read is city.
                return Address(
                    if (parcel.readInt() == 0) null else Province.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<TrackType>().createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
