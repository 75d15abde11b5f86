/*
 * Carries a customer's personal details for Gson to read and write as JSON. Every field accepts
 * either a snake_case or a camelCase key when read, except name, email and nationality, which
 * accept one key each. When written, every field uses the snake_case key.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the input leaves its
 * property null. birthDate is the only numeric field and is read as a Long.
 */
data class PersonalDataInfoRQRDTO(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName(value = "first_surname", alternate = ["firstSurname"])
    val firstSurname: String? = null,
    @SerializedName(value = "second_surname", alternate = ["secondSurname"])
    val secondSurname: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName(value = "document_type", alternate = ["documentType"])
    val documentType: String? = null,
    @SerializedName(value = "document_number", alternate = ["documentNumber"])
    val documentNumber: String? = null,
    @SerializedName(value = "phone_number", alternate = ["phoneNumber"])
    val phoneNumber: String? = null,
    @SerializedName("nationality", )
    val nationality: String? = null,
    @SerializedName(value = "birth_date", alternate = ["birthDate"])
    val birthDate: Long? = null,
    @SerializedName(value = "customer_type", alternate = ["customerType"])
    val customerType: String? = null,
    @SerializedName(value = "written_language", alternate = ["writtenLanguage"])
    val writtenLanguage: String? = null
)
