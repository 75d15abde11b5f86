/*
 * Wraps an activity's result code and optional Intent so they can travel through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: the code, then a
 * presence flag, then the Intent only when the flag is 1.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the result of an activity
 */
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {


    override fun describeContents(): Int = 0

    override fun toString(): String = "ActivityResult{" +
            "resultCode=${
                resultCodeName(resultCode)
            }, data=${data}" +
            "}"

    /**
     * Reads fields in the order writeToParcel writes them; a zero flag means no Intent follows, so
     * data is null.
     */
    constructor(parcel: Parcel) : this(
            resultCode = parcel.readInt(),
            data = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resultCode)
        parcel.writeInt(if (data != null) 1 else 0)
        data?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ActivityResult> {
        /**
         * Only the OK and CANCELED constants get names; any other code, such as 5, is shown as
         * "5".
         */
        fun resultCodeName(resultCode: Int): String {
            return when (resultCode) {
                Activity.RESULT_OK -> "RESULT_OK"
                Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                else -> "$resultCode"
            }
        }

        override fun createFromParcel(parcel: Parcel): ActivityResult {
            return ActivityResult(parcel)
        }

        override fun newArray(size: Int): Array<ActivityResult?> {
            return arrayOfNulls(size)
        }
    }
}
