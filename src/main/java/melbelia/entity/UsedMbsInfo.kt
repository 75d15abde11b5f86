/*
 * Holds one used-points record of four optional strings and makes it Parcelable, so it can travel
 * between Android components. writeToParcel and CREATOR must handle the fields in the same order.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable

data class UsedMbsInfo(
    val activeDate: String? = null,
    val msisdn: String? = null,
    val operationType: String? = null,
    val points: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsedMbsInfo> = object : Parcelable.Creator<UsedMbsInfo> {
            // Reads the strings back in the order writeToParcel wrote them: activeDate, msisdn,
            // operationType, points. All four are String?, so if the two orders drift apart,
            // values land in the wrong properties and nothing reports it.
            override fun createFromParcel(parcel: Parcel): UsedMbsInfo {
                return UsedMbsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UsedMbsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activeDate)
        dest.writeString(msisdn)
        dest.writeString(operationType)
        dest.writeString(points)
    }
}
