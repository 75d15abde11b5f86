/*
 * Holds a billing address that Gson reads from or writes to JSON, binding each property to the
 * snake_case key in its SerializedName annotation.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

/**
 * When the address is built in Kotlin, the seven properties without defaults must be supplied, and
 * the remaining five fall back to null; additional_information is typed Any?, so it keeps whatever
 * value Gson produces.
 */
data class BillingAddress(
    @SerializedName("additional_information")
    val additional_information: Any? = null,
    /**
     * Municipi
     */
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    /**
     * Pis
     */
    @SerializedName("floor")
    val floor: String? = null,
    /**
     * Lletra
     */
    @SerializedName("letter")
    val letter: String? = null,
    /**
     * Cert si l'adreça està normalitzada
     */
    @SerializedName("normalized")
    val normalized: Boolean,
    /**
     * Número
     */
    @SerializedName("number")
    val number: String,
    /**
     * Codi postal
     */
    @SerializedName("postal_code")
    val postal_code: String,
    /**
     * Província
     */
    @SerializedName("province")
    val province: ProvinceX? = null,
    /**
     * Escala
     */
    @SerializedName("stair")
    val stair: String? = null,
    /**
     * Nom de la via
     */
    @SerializedName("street")
    val street: String,
    /**
     * Tipus de via
     */
    @SerializedName("track_type")
    val track_type: TrackTypeX
)
