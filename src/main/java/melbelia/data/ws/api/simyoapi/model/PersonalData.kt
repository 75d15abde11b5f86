/*
 * Holds a customer-data reply of four sections and turns it into EmailAddressData for callers.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.EmailAddressData

/**
 * No SerializedName here, so Gson matches JSON keys to these snake_case property names; renaming
 * one stops that section from parsing.
 */
data class PersonalData(
    val billing_address: BillingAddress,
    val personal_data: PersonalDataX,
    val privacy_and_communications: PrivacyAndCommunications,
    val shipping_address: ShippingAddress
) : AppApiResponse<EmailAddressData>() {
    /**
     * Only personal_data reaches the result, and its birth_date is left out; the entity is written
     * fully qualified because this class shares its name.
     */
    override fun map() = EmailAddressData(
        personal_data = melbelia.entity.PersonalData(
            name = personal_data.name,
            firstSurname = personal_data.first_surname,
            secondSurname = personal_data.second_surname,
            email = personal_data.email,
            nationality = personal_data.nationality,
            documentType = personal_data.document_type,
            documentNumber = personal_data.document_number,
            phoneNumber = personal_data.phone_number,
            customerType = personal_data.customer_type,
            writtenLanguage = personal_data.written_language
        )

    )
}
