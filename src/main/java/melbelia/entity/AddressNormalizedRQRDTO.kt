package melbelia.entity

import q5.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * any value left unset stays null. Callers must null-check each field, including the two lists,
 * which may be null rather than empty. `normalized` is Boolean?, so null stays distinct from
 * false.
 */
data class AddressNormalizedRQRDTO(
    @c_2("id")
    val id: String? = null,

    @c_2("href")
    val href: String? = null,

    @c_2("normalized")
    val normalized: Boolean? = null,

    @c_2("street")
    val street: String? = null,

    @c_2("number")
    val number: String? = null,

    @c_2("city")
    val city: String? = null,

    @c_2("province")
    val province: ProvinceRQRDTO? = null,

    @c_2("postal_code")
    val postalCode: String? = null,

    @c_2("track_type")
    val trackType: TrackTypeRQRDTO? = null,

    @c_2("floor")
    val floor: String? = null,

    @c_2("block")
    val block: String? = null,

    @c_2("portal")
    val portal: String? = null,

    @c_2("bis")
    val bis: String? = null,

    @c_2("stair")
    val stair: String? = null,

    @c_2("letter")
    val letter: String? = null,

    @c_2("door")
    val door: String? = null,

    @c_2("door_type")
    val doorType: String? = null,

    @c_2("country")
    val country: String? = null,

    @c_2("osp_accuracy")
    val ospAccuracy: String? = null,

    @c_2("street_nr_suffix")
    val streetNrSuffix: String? = null,

    @c_2("street_nr_last")
    val streetNrLast: String? = null,

    @c_2("street_nr_last_suffix")
    val streetNrLastSuffix: String? = null,

    @c_2("locality")
    val locality: String? = null,

    @c_2("osp_INE_city_code")
    val ospINECityCode: String? = null,

    @c_2("osp_singular_entity")
    val ospSingularEntity: String? = null,

    @c_2("geographic_sub_address")
    val geographicSubAddress: List<GeographicSubAddressRQRDTO>? = null,

    @c_2("osp_address_external_id")
    val ospAddressExternalId: List<OspAddressExternalIdRQRDTO>? = null,

    @c_2("access_type")
    val accessType: String? = null,

    @c_2("commercial_deal")
    val commercialDeal: String? = null,

    @c_2("iua")
    val iua: String? = null
)
