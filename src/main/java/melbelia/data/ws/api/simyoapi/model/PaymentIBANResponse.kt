package melbelia.data.ws.api.simyoapi.model

import q5.JsonFieldName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PaymentInfo

data class PaymentIBANResponse(
    @field:JsonFieldName("country_code") val countryCode: String,
    @field:JsonFieldName("country_name") val countryName: String,
    val format: String,
    val length: Int
) : AppApiResponse<PaymentInfo.IBAN>() {

    /**
     * Copies the country's IBAN format and length one to one into the domain type.
     */
    override fun map() = PaymentInfo.IBAN(
        countryCode = countryCode,
        countryName = countryName,
        format = format,
        length = length
    )
}
