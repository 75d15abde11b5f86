/*
 * Wraps one optional Address so that JSON carrying it under either the address or the
 * address_normalized key fills the same field. It parcels the address behind a presence flag that
 * the creator reads back first.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddressContainer(
    @SerializedName(
        value = "address",
        alternate = ["address_normalized"]
    )
    val address: Address?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // For a null address, only the 0 flag is written and the method returns early. The creator
        // then reads that 0 and builds the container without calling Address.CREATOR.
        if (address == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        address.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressContainer> = object : Parcelable.Creator<AddressContainer> {
            override fun createFromParcel(parcel: Parcel): AddressContainer {
                return AddressContainer(
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AddressContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
