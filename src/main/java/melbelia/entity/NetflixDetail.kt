/*
 * Holds one product entry mapped from JSON by Gson through the SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes the five strings in constructor
 * order, and createFromParcel reads them back in that same order, so the two must change together.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NetflixDetail(
    @SerializedName("name") val name: String,
    @SerializedName("secondary_name") val secondaryName: String?,
    @SerializedName("category") val category: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("status") val status: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(secondaryName)
        dest.writeString(category)
        dest.writeString(productId)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetflixDetail> {
        override fun createFromParcel(parcel: Parcel): NetflixDetail {
            // Only secondaryName may come back as null; the other four reads use !! and throw if
            // that slot held null.
            return NetflixDetail(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NetflixDetail?> {
            return arrayOfNulls(size)
        }
    }
}
