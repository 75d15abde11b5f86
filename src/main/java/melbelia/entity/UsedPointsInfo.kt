/*
 * Carries the same four optional strings as UsedMbsInfo but parcels them in a different order, so
 * a parcel written by one type must not be read with the other's CREATOR.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable

data class UsedPointsInfo(
    val msisdn: String? = null,
    val points: String? = null,
    val operationType: String? = null,
    val activeDate: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsedPointsInfo> = object : Parcelable.Creator<UsedPointsInfo> {
            // Must read msisdn, points, operationType, activeDate in the order writeToParcel
            // writes them; a null field is written and read back as null.
            override fun createFromParcel(parcel: Parcel): UsedPointsInfo {
                return UsedPointsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UsedPointsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msisdn)
        dest.writeString(points)
        dest.writeString(operationType)
        dest.writeString(activeDate)
    }

}
