package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and an absent value stays null rather than empty. The SerializedName values hold the snake_case
 * keys that differ from the camelCase property names.
 */
data class AddressNormalized (
    val id: String? = null,
    val href: String? = null,
    val normalized: Boolean? = null,
    val street: String? = null,
    val number: String? = null,
    val city: String? = null,
    val province: Province? = null,

    @SerializedName(value = "postal_code")
    val postalCode: String? = null,

    @SerializedName(value = "track_type")
    val trackType: TrackType? = null,

    val floor: String? = null,
    val block: String? = null,
    val portal: String? = null,
    val bis: String? = null,
    val stair: String? = null,
    val letter: String? = null,
    val door: String? = null,

    @SerializedName(value = "door_type")
    val doorType: String? = null,

    val country: String? = null,
    @SerializedName(value = "osp_accuracy")
    val ospAccuracy: String? = null,

    @SerializedName(value = "street_nr_suffix")
    val streetNrSuffix: String? = null,

    @SerializedName(value = "street_nr_last")
    val streetNrLast: String? = null,

    @SerializedName(value = "street_nr_last_suffix")
    val streetNrLastSuffix: String? = null,
    val locality: String? = null,

    @SerializedName(value = "osp_INE_city_code")
    val ospIneCityCode: String? = null,

    @SerializedName(value = "osp_singular_entity")
    val ospSingularEntity: String? = null,

    @SerializedName(value = "geographic_sub_address")
    val geographicSubAddress: List<GeographicSubAddress>? = null,
    @SerializedName(value = "osp_address_external_id")
    val ospAddressExternalId: List<OspAddressExternalId>? = null,

    @SerializedName(value = "access_type")
    val accessType: String? = null,

    @SerializedName(value = "commercial_deal")
    val commercialDeal: String? = null,
    val iua: String? = null
)
