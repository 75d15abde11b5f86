/*
 * Holds a delivery address as Gson reads it from or writes it to JSON: street parts, postal data,
 * coded province and track type, and lists of external ids and sub-addresses held in other DTO
 * types. Properties marked with SerializedName map to snake_case JSON keys, and the rest use their
 * own names as keys.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor;
 * Gson can build an instance from JSON that omits any key, and a missing key reads as null. As a
 * data class, two instances are equal when every field matches.
 */
data class DeliveryAddressNormalizedDTO(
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
    @SerializedName("door_type")
    val doorType: String? = null,
    val province: CodeDescriptionDTO? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("track_type")
    val trackType: CodeDescriptionDTO? = null,
    val country: String? = null,
    @SerializedName("complete_address")
    val completeAddress: String? = null,
    @SerializedName("osp_accuracy")
    val ospAccuracy: String? = null,
    @SerializedName("street_nr_suffix")
    val streetNrSuffix: String? = null,
    @SerializedName("street_nr_last")
    val streetNrLast: String? = null,
    @SerializedName("street_nr_last_suffix")
    val streetNrLastSuffix: String? = null,
    val locality: String? = null,
    @SerializedName("osp_ine_city_code")
    val ospIneCityCode: String? = null,
    @SerializedName("osp_singular_entity")
    val ospSingularEntity: String? = null,
    @SerializedName("osp_address_external_id")
    val ospAddressExternalId: List<OspAddressExternalIdDTO>? = null,
    @SerializedName("geographic_sub_address")
    val geographicSubAddress: List<GeographicSubAddressDTO>? = null,
    @SerializedName("access_type")
    val accessType: String? = null,
    @SerializedName("commercial_deal")
    val commercialDeal: String? = null,
    val iua: String? = null
)
