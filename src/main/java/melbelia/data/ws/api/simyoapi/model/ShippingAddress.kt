/*
 * Holds a shipping address read from JSON through Gson, each property tied by @SerializedName to
 * its snake_case key; unlike the response classes, it has no map method.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ShippingAddress(
    @SerializedName("additional_information")
    val additional_information: Any? = null,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("floor")
    val floor: String? = null,
    @SerializedName("letter")
    val letter: String? = null,
    @SerializedName("normalized")
    val normalized: Boolean,
    @SerializedName("number")
    val number: String,
    @SerializedName("postal_code")
    val postal_code: String,
    @SerializedName("province")
    val province: ProvinceX? = null,
    @SerializedName("stair")
    val stair: String? = null,
    @SerializedName("street")
    val street: String,
    @SerializedName("track_type")
    val track_type: TrackTypeX
)
