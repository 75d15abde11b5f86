/*
 * Holds an optional normalized address and pin code, each defaulting to null.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class AddressData(
    @SerializedName("address_normalized")
    val addressNormalized: AddressNormalized? = null,
    @SerializedName("pin_code")
    val pinCode: String? = null,
)
