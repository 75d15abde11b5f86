package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import serialization.JsonFieldName

data class NetflixDetail(
    @JsonFieldName("name") val name: String,
    @JsonFieldName("secondary_name") val secondaryName: String?,
    @JsonFieldName("category") val category: String,
    @JsonFieldName("product_id") val productId: String,
    @JsonFieldName("status") val status: String
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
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
        /**
         * Only secondaryName may come back null. A null in any other slot throws at its !!
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): NetflixDetail {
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
