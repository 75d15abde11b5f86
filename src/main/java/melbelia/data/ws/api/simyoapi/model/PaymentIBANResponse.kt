/*
 * Describes a country's IBAN rules as returned by the API and maps them to PaymentInfo.IBAN.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PaymentInfo

data class PaymentIBANResponse(
    @field:SerializedName("country_code") val countryCode: String,
    @field:SerializedName("country_name") val countryName: String,
    val format: String,
    val length: Int
) : AppApiResponse<PaymentInfo.IBAN>() {

    override fun map() = PaymentInfo.IBAN(
        countryCode = countryCode,
        countryName = countryName,
        format = format,
        length = length
    )
}
