/*
 * Holds the personal_data section of a customer reply, with each SerializedName key the same as
 * its property name.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class PersonalDataX(
    @SerializedName("birth_date")
    val birth_date: Long,
    @SerializedName("customer_type")
    val customer_type: String,
    @SerializedName("document_number")
    val document_number: String,
    @SerializedName("document_type")
    val document_type: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("first_surname")
    val first_surname: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("nationality")
    val nationality: String,
    @SerializedName("phone_number")
    val phone_number: String? = null,
    @SerializedName("second_surname")
    val second_surname: String? = null,
    @SerializedName("written_language")
    val written_language: String
)
