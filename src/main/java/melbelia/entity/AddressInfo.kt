/*
 * Holds one postal address as an immutable value, and every field is nullable and defaults to
 * null, so callers can set any subset of fields by name.
 */
package melbelia.entity

/**
 * Equality, hashCode and copy come from all seventeen properties, and completeAddress is stored as
 * given rather than built from the other fields.
 */
data class AddressInfo(
    val normalized: Boolean? = null,
    val provinceCode: String? = null,
    val provinceDescription: String? = null,
    val city: String? = null,
    val country: String? = null,
    val floor: String? = null,
    val block: String? = null,
    val letter: String? = null,
    val door: String? = null,
    val stair: String? = null,
    val additionalInformation: String? = null,
    val trackTypeCode: String? = null,
    val trackTypeDescription: String? = null,
    val street: String? = null,
    val number: String? = null,
    val postalCode: String? = null,
    val completeAddress: String? = null
)
