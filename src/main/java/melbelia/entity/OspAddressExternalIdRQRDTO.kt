package melbelia.entity

import q5.c_2

/**
 * Same fields as OspAddressExternalIdDTO; an all-null instance is allowed.
 */
data class OspAddressExternalIdRQRDTO(
    @c_2("ref_id")
    val refId: String? = null,
    @c_2("external_id")
    val externalId: String? = null
)
