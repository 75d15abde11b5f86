package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * City, country, number, postal code, street, track type and the normalized flag have no default
 * and must be present; every other field defaults to null.
 */
data class BillingAddress(
    @c_2("additional_information")
    val additional_information: Any? = null,
    /**
     * Municipi
     */
    @c_2("city")
    val city: String,
    @c_2("country")
    val country: String,
    /**
     * Pis
     */
    @c_2("floor")
    val floor: String? = null,
    /**
     * Lletra
     */
    @c_2("letter")
    val letter: String? = null,
    /**
     * Cert si l'adreça està normalitzada
     */
    @c_2("normalized")
    val normalized: Boolean,
    /**
     * Número
     */
    @c_2("number")
    val number: String,
    /**
     * Codi postal
     */
    @c_2("postal_code")
    val postal_code: String,
    /**
     * Província
     */
    @c_2("province")
    val province: ProvinceX? = null,
    /**
     * Escala
     */
    @c_2("stair")
    val stair: String? = null,
    /**
     * Nom de la via
     */
    @c_2("street")
    val street: String,
    /**
     * Tipus de via
     */
    @c_2("track_type")
    val track_type: TrackTypeX
)
