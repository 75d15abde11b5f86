/*
 * Holds a subscription together with the current and newly selected product (id, category, names,
 * and a price for the selection) so they can be passed between Android components as a Parcelable.
 * writeToParcel writes the subscription first and then each field in declaration order. CREATOR
 * reads them back in that same order, so the two lists must change together. The `!!` reads hold
 * because every string written comes from a non-nullable field.
 */
package melbelia.entity

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class DecoConfirmationState(
    val subscription: Subscription,
    val currentProductId: String,
    val selectedProductId: String,
    val selectedProductPrice: Float,
    val selectedCategory: String,
    val selectedName: String,
    val selectedSecondaryName: String,
    val currentCategory: String,
    val currentName: String,
    val currentSecondaryName: String
) : Parcelable {

    /**
     * No field holds a file descriptor, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        // The subscription writes itself inline, so Subscription.CREATOR must consume exactly
        // those bytes before the strings that follow.
        subscription.writeToParcel(dest, flags)
        writeString(currentProductId)
        writeString(selectedProductId)
        writeFloat(selectedProductPrice)
        writeString(selectedCategory)
        writeString(selectedName)
        writeString(selectedSecondaryName)
        writeString(currentCategory)
        writeString(currentName)
        writeString(currentSecondaryName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<DecoConfirmationState> {
            override fun createFromParcel(parcel: Parcel): DecoConfirmationState =
                with(parcel) {
                    // The arguments are positional, so their order must match the writes above.
                    DecoConfirmationState(
                        Subscription.CREATOR.createFromParcel(parcel),
                        readString()!!,
                        readString()!!,
                        readFloat(),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<DecoConfirmationState?> = arrayOfNulls(size)
        }
    }
}
