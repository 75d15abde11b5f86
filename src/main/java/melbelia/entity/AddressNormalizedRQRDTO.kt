/*
 * Holds one address record as Gson reads or writes it. Each property maps to a JSON key through
 * its SerializedName, so snake_case keys such as postal_code fill camelCase properties such as
 * postalCode.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor,
 * and any key missing from the JSON stays null. Because normalized is Boolean?, null tells an
 * absent key apart from false. Number, floor and postalCode are Strings, so their text, leading
 * zeros included, is kept as received. As a data class, its equals, hashCode, copy and toString
 * cover all these properties.
 */
data class AddressNormalizedRQRDTO(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("href")
    val href: String? = null,

    @SerializedName("normalized")
    val normalized: Boolean? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("number")
    val number: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("province")
    val province: ProvinceRQRDTO? = null,

    @SerializedName("postal_code")
    val postalCode: String? = null,

    @SerializedName("track_type")
    val trackType: TrackTypeRQRDTO? = null,

    @SerializedName("floor")
    val floor: String? = null,

    @SerializedName("block")
    val block: String? = null,

    @SerializedName("portal")
    val portal: String? = null,

    @SerializedName("bis")
    val bis: String? = null,

    @SerializedName("stair")
    val stair: String? = null,

    @SerializedName("letter")
    val letter: String? = null,

    @SerializedName("door")
    val door: String? = null,

    @SerializedName("door_type")
    val doorType: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("osp_accuracy")
    val ospAccuracy: String? = null,

    @SerializedName("street_nr_suffix")
    val streetNrSuffix: String? = null,

    @SerializedName("street_nr_last")
    val streetNrLast: String? = null,

    @SerializedName("street_nr_last_suffix")
    val streetNrLastSuffix: String? = null,

    @SerializedName("locality")
    val locality: String? = null,

    @SerializedName("osp_INE_city_code")
    val ospINECityCode: String? = null,

    @SerializedName("osp_singular_entity")
    val ospSingularEntity: String? = null,

    @SerializedName("geographic_sub_address")
    val geographicSubAddress: List<GeographicSubAddressRQRDTO>? = null,

    @SerializedName("osp_address_external_id")
    val ospAddressExternalId: List<OspAddressExternalIdRQRDTO>? = null,

    @SerializedName("access_type")
    val accessType: String? = null,

    @SerializedName("commercial_deal")
    val commercialDeal: String? = null,

    @SerializedName("iua")
    val iua: String? = null
)
