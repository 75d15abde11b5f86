/*
 * Gson reads ref_id and external_id into optional fields that default to null.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class OspAddressExternalIdDTO(
    @SerializedName("ref_id")
    val refId: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null
)
