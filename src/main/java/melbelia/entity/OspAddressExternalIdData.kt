/*
 * Holds refId and externalId without SerializedName, so Gson uses the field names.
 */
package melbelia.entity

data class OspAddressExternalIdData(
    val refId: String? = null,
    val externalId: String? = null,
)
