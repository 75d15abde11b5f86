package melbelia.entity

import q5.c_2

/**
 * Both fields default to null, so an empty instance is valid.
 */
data class OspAddressExternalId(
    @c_2("ref_id")
    val refId: String? = null,
    @c_2("external_id")
    val externalId: String? = null,
)
