/*
 * Gson maps the JSON keys ref_id and external_id onto nullable fields defaulting to null.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class OspAddressExternalIdRQRDTO(
    @SerializedName("ref_id")
    val refId: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null
)
