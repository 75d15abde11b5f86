/*
 * Groups four optional customer-profile sections, each null when absent or omitted.
 */
package melbelia.entity

data class PersonalDataFullData(
    val personalData: PersonalDataInfo? = null,
    val billingAddress: AddressInfo? = null,
    val shippingAddress: AddressInfo? = null,
    val privacyAndCommunications: PrivacyAndCommunicationsInfo? = null
)
