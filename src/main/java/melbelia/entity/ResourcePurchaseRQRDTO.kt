/*
 * Request body for a resource purchase, with its snake_case JSON keys mapped through Gson
 * annotations.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * The last three fields are optional and default to null when not supplied.
 */
data class ResourcePurchaseRQRDTO(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("handset_products") val handsetProducts: List<HandsetProductRQRDTO>,
    @SerializedName("payment_with_mgm_code") val paymentWithMgmCode: String,
    @SerializedName("duplicate_sim") val duplicateSim: Boolean? = null,
    @SerializedName("address_info") val addressInfo: AddressNormalizedRQRDTO? = null,
    @SerializedName("pin_code") val pinCode: String? = null
)
