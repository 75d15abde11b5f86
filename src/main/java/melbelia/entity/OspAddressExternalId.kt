/*
 * Gson maps the JSON keys ref_id and external_id to these nullable, null-defaulted fields.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class OspAddressExternalId(
    @SerializedName("ref_id")
    val refId: String? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
)
