/*
 * Groups personal details, two addresses, privacy options, a purchase flag and a PIN into one
 * Gson-mapped body.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Billing and shipping share the AddressNormalizedRQRDTO type. Each key is read in snake_case or
 * camelCase and written in snake_case. Every member defaults to null, so a partial payload still
 * builds and any section it omits stays null.
 */
data class PersonalDataRQRDTO(
    @SerializedName(value = "personal_data", alternate = ["personalData"])
    val personalData: PersonalDataInfoRQRDTO? = null,
    @SerializedName(value = "billing_address", alternate = ["billingAddress"])
    val billingAddress: AddressNormalizedRQRDTO? = null,
    @SerializedName(value = "shipping_address", alternate = ["shippingAddress"])
    val shippingAddress: AddressNormalizedRQRDTO? = null,
    @SerializedName(value = "privacy_and_communications", alternate = ["privacyAndCommunications"])
    val privacyAndCommunications: PersonalDataGprdOptionsRQRDTO? = null,
    @SerializedName(value = "resource_purchase",alternate = ["resourcePurchase"])
    val resourcePurchase: Boolean? = null,
    @SerializedName(value = "pin_code",alternate = ["pinCode"])
    val pinCode: String? = null

)
