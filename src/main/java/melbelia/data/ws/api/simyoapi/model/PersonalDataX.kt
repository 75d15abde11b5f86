package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Only email, phone_number and second_surname default to null; every other field has no default.
 */
data class PersonalDataX(
    @c_2("birth_date")
    val birth_date: Long,
    @c_2("customer_type")
    val customer_type: String,
    @c_2("document_number")
    val document_number: String,
    @c_2("document_type")
    val document_type: String,
    @c_2("email")
    val email: String? = null,
    @c_2("first_surname")
    val first_surname: String,
    @c_2("name")
    val name: String,
    @c_2("nationality")
    val nationality: String,
    @c_2("phone_number")
    val phone_number: String? = null,
    @c_2("second_surname")
    val second_surname: String? = null,
    @c_2("written_language")
    val written_language: String
)
