package melbelia.entity

import json.JsonFieldName

/**
 * Every field is nullable with a null default, so a JSON key that is absent leaves null.
 */
data class DeliveryAddressDTO(
    @field:JsonFieldName("address_normalized") val addressNormalized: DeliveryAddressNormalizedDTO? = null,
    @field:JsonFieldName("phone_number") val phoneNumber: String? = null
)
