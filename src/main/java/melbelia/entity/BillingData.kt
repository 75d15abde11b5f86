/*
 * Holds a billing address with province and track type as flat code and description strings; every
 * field must be passed, and only normalized is non-null.
 */
package melbelia.entity

data class BillingData(
    val normalized: Boolean,
    val provinceCode: String?,
    val provinceDescription: String?,
    val city: String?,
    val country: String?,
    val floor: String?,
    val block: String?,
    val letter: String?,
    val door: String?,
    val stair: String?,
    val additionalInformation: String?,
    val trackTypeCode: String?,
    val trackTypeDescription: String?,
    val street: String?,
    val number: String?,
    val postalCode: String?
)
