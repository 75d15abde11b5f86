package melbelia.entity

import q5.c_2

/**
 * Both fields default to null, so either may be left out when constructing.
 */
data class AddressData(
    @c_2("address_normalized")
    val addressNormalized: AddressNormalized? = null,
    @c_2("pin_code")
    val pinCode: String? = null,
)
