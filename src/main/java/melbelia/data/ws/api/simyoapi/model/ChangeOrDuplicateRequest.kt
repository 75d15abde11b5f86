/*
 * Parcelable request for changing or duplicating the SIM of a number, carrying identity documents,
 * optional email, address, pay mode and PIN. A parcel is read back by position, so writeToParcel
 * and the private constructor must handle the fields in the same order. Adding or reordering a
 * field means updating both in step.
 */
package melbelia.data.ws.api.simyoapi.model

import android.os.Parcel
import android.os.Parcelable

data class ChangeOrDuplicateRequest(
    val msisdn: String,
    val origin_sim_type: String,
    val destination_sim_type: String,
    val document_first_part: Document,
    val document_second_part: Document?,
    val email: String?,
    val address_normalized: Address?,
    val pay_mode: String?,
    val pin_code: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<ChangeOrDuplicateRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeOrDuplicateRequest {
            return ChangeOrDuplicateRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeOrDuplicateRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeOrDuplicateRequest> = Creator()
    }

    // Optional parts are preceded by a 0/1 presence flag
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        Document.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Document.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msisdn)
        dest.writeString(origin_sim_type)
        dest.writeString(destination_sim_type)
        // Document writes its own fields inline here, so Document.CREATOR reads them back from
        // this same position.
        document_first_part.writeToParcel(dest, flags)
        if (document_second_part == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            document_second_part.writeToParcel(dest, flags)
        }
        // Nullable strings need no flag: writeString can store null and readString returns it.
        dest.writeString(email)
        if (address_normalized == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address_normalized.writeToParcel(dest, flags)
        }
        dest.writeString(pay_mode)
        dest.writeString(pin_code)
    }
}
