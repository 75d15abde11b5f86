/*
 * Gson model of a delivery address: the normalized address and the phone number, each null when
 * absent.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class DeliveryAddressDTO(
    @field:SerializedName("address_normalized") val addressNormalized: DeliveryAddressNormalizedDTO? = null,
    @field:SerializedName("phone_number") val phoneNumber: String? = null
)
