package melbelia.entity

import q5.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields, and an absent value stays null rather than empty. The c_2 values hold the snake_case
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

    @c_2(value = "postal_code")
    val postalCode: String? = null,

    @c_2(value = "track_type")
    val trackType: TrackType? = null,

    val floor: String? = null,
    val block: String? = null,
    val portal: String? = null,
    val bis: String? = null,
    val stair: String? = null,
    val letter: String? = null,
    val door: String? = null,

    @c_2(value = "door_type")
    val doorType: String? = null,

    val country: String? = null,
    @c_2(value = "osp_accuracy")
    val ospAccuracy: String? = null,

    @c_2(value = "street_nr_suffix")
    val streetNrSuffix: String? = null,

    @c_2(value = "street_nr_last")
    val streetNrLast: String? = null,

    @c_2(value = "street_nr_last_suffix")
    val streetNrLastSuffix: String? = null,
    val locality: String? = null,

    @c_2(value = "osp_INE_city_code")
    val ospIneCityCode: String? = null,

    @c_2(value = "osp_singular_entity")
    val ospSingularEntity: String? = null,

    @c_2(value = "geographic_sub_address")
    val geographicSubAddress: List<GeographicSubAddress>? = null,
    @c_2(value = "osp_address_external_id")
    val ospAddressExternalId: List<OspAddressExternalId>? = null,

    @c_2(value = "access_type")
    val accessType: String? = null,

    @c_2(value = "commercial_deal")
    val commercialDeal: String? = null,
    val iua: String? = null
)
