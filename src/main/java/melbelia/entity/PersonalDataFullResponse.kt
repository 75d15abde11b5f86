package melbelia.entity

import melbelia.data.ws.api.base.model.AppApiResponse

/**
 * Every section defaults to null, so an instance can carry any subset of sections.
 */
data class PersonalDataFullResponse(
    val personal_data: PersonalDataResponseItem? = null,
    val billing_address: AddressResponseItem? = null,
    val shipping_address: AddressResponseItem? = null,
    val privacy_and_communications: PrivacyAndCommunicationsResponseItem? = null
) : AppApiResponse<PersonalDataFullData>() {
    /**
     * Safe calls keep an absent section null instead of failing; arguments are positional,
     * matching PersonalDataFullData's order.
     */
    override fun map(): PersonalDataFullData =
        PersonalDataFullData(
            personal_data?.toDomain(),
            billing_address?.toDomain(),
            shipping_address?.toDomain(),
            privacy_and_communications?.toDomain()
        )
}

/**
 * Copies fields one-to-one by position, so PersonalDataInfo's parameter order must match this
 * list.
 */
private fun PersonalDataResponseItem.toDomain(): PersonalDataInfo =
    PersonalDataInfo(
        name,
        first_surname,
        second_surname,
        email,
        nationality,
        document_type,
        document_number,
        phone_number,
        customer_type,
        written_language,
        birth_date,
        invoice_paper
    )

/**
 * Splits the nested province and track_type objects into code and description arguments; both are
 * null when the object is missing.
 */
private fun AddressResponseItem.toDomain(): AddressInfo =
    AddressInfo(
        normalized,
        province?.code,
        province?.description,
        city,
        country,
        floor,
        block,
        letter,
        door,
        stair,
        additional_information,
        track_type?.code,
        track_type?.description,
        street,
        number,
        postal_code,
        complete_address
    )

/**
 * Passes the consent flags through unchanged, in positional order.
 */
private fun PrivacyAndCommunicationsResponseItem.toDomain(): PrivacyAndCommunicationsInfo =
    PrivacyAndCommunicationsInfo(
        allow_data_navigation,
        receive_third_communications,
        give_data_orange_group,
        allow_create_commercial_profile,
        lines_published,
        allow_data_guides_commercial,
        allow_commercial_communications,
        allow_assignment_data_other_entities
    )
