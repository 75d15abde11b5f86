package melbelia.entity

import q5.c_2

/**
 * Same field names and defaults as OspAddressExternalId; both may be null.
 */
data class OspAddressExternalIdDTO(
    @c_2("ref_id")
    val refId: String? = null,
    @c_2("external_id")
    val externalId: String? = null
)
