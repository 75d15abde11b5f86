/*
 * Holds one customer's identity, contact and language fields, each nullable, with data-class
 * equality and copy.
 */
package melbelia.entity

data class PersonalData(
    val name: String?,
    val firstSurname: String?,
    val secondSurname: String?,
    val email: String?,
    val nationality: String?,
    val documentType: String?,
    val documentNumber: String?,
    val phoneNumber: String?,
    val customerType: String?,
    val writtenLanguage: String?
)
