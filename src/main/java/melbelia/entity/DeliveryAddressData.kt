/*
 * App-side delivery address built from the DTO; either part may be null.
 */
package melbelia.entity

data class DeliveryAddressData(
    val addressNormalized: DeliveryAddressNormalizedData? = null,
    val phoneNumber: String? = null
)
