/*
 * Carries a province code and description between Android components as a Parcelable.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcel
import android.os.Parcelable

data class Province(val code: String, val description: String): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes code before description, so createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Province> {
        override fun createFromParcel(parcel: Parcel): Province {
            // The !! throws if a null string was parcelled.
            return Province(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Province?> {
            return arrayOfNulls(size)
        }
    }

}
