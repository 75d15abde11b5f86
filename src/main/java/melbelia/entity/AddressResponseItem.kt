/*
 * Holds one address as a set of optional parts, each defaulting to null so any subset can be
 * given, with province and track type held as nested objects.
 */
package melbelia.entity

data class AddressResponseItem(
    val normalized: Boolean? = null,
    val province: ProvinceResponseItem? = null,
    val city: String? = null,
    val country: String? = null,
    val floor: String? = null,
    val block: String? = null,
    val letter: String? = null,
    val door: String? = null,
    val stair: String? = null,
    val additional_information: String? = null,
    val track_type: TrackTypeResponseItem? = null,
    val street: String? = null,
    val number: String? = null,
    val postal_code: String? = null,
    val complete_address: String? = null
)
