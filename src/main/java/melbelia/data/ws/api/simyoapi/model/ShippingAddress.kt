package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Fields without a default must be given to the constructor; floor, letter, stair, province and
 * additional_information start as null.
 */
data class ShippingAddress(
    @c_2("additional_information")
    val additional_information: Any? = null,
    @c_2("city")
    val city: String,
    @c_2("country")
    val country: String,
    @c_2("floor")
    val floor: String? = null,
    @c_2("letter")
    val letter: String? = null,
    @c_2("normalized")
    val normalized: Boolean,
    @c_2("number")
    val number: String,
    @c_2("postal_code")
    val postal_code: String,
    @c_2("province")
    val province: ProvinceX? = null,
    @c_2("stair")
    val stair: String? = null,
    @c_2("street")
    val street: String,
    @c_2("track_type")
    val track_type: TrackTypeX
)
