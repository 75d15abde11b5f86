/*
 * Groups a person's identity, contact and preference details in one value object. Every field is
 * nullable and defaults to null, so any subset may be given.
 */
package melbelia.entity

data class PersonalDataInfo(
    val name: String? = null,
    val firstSurname: String? = null,
    val secondSurname: String? = null,
    val email: String? = null,
    val nationality: String? = null,
    val documentType: String? = null,
    val documentNumber: String? = null,
    val phoneNumber: String? = null,
    val customerType: String? = null,
    val writtenLanguage: String? = null,
    val birthDate: Long? = null,
    val invoicePaper: Boolean? = null
)
