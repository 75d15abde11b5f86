/*
 * Lets five optional text fields travel between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order. The @JvmField CREATOR is
 * exposed as a static field, which is where the framework looks to rebuild instances.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable

data class ReceivedMbsInfo(
    val activeDate: String? = null,
    val points: String? = null,
    val purchaseType: String? = null,
    val referral: String? = null,
    val referrer: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceivedMbsInfo> = Creator()
    }

    class Creator : Parcelable.Creator<ReceivedMbsInfo> {
        override fun createFromParcel(parcel: Parcel): ReceivedMbsInfo {
            return ReceivedMbsInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceivedMbsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are positional, so reordering these writes without matching the reads would
     * swap fields; a null string is written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activeDate)
        dest.writeString(points)
        dest.writeString(purchaseType)
        dest.writeString(referral)
        dest.writeString(referrer)
    }
}
