/*
 * Holds one delivery address split into separate parts such as street, number, floor, door,
 * province and postal code, plus a few extra codes. Every value has a default, so callers set only
 * the parts they know.
 */
package melbelia.entity

/**
 * Scalar properties default to null, but the two list properties default to an empty list, so
 * callers can iterate them without a null check. Being a data class, it gets generated equals,
 * hashCode and copy over all the constructor properties.
 */
data class DeliveryAddressNormalizedData(
    val normalized: Boolean? = null,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val floor: String? = null,
    val block: String? = null,
    val portal: String? = null,
    val bis: String? = null,
    val stair: String? = null,
    val letter: String? = null,
    val door: String? = null,
    val doorType: String? = null,
    val province: CodeDescriptionData? = null,
    val postalCode: String? = null,
    val trackType: CodeDescriptionData? = null,
    val country: String? = null,
    val completeAddress: String? = null,
    val ospAccuracy: String? = null,
    val streetNrSuffix: String? = null,
    val streetNrLast: String? = null,
    val streetNrLastSuffix: String? = null,
    val locality: String? = null,
    val ospIneCityCode: String? = null,
    val ospSingularEntity: String? = null,
    val ospAddressExternalId: List<OspAddressExternalIdData> = emptyList(),
    val geographicSubAddress: List<GeographicSubAddressData> = emptyList(),
    val accessType: String? = null,
    val commercialDeal: String? = null,
    val iua: String? = null
)
