/*
 * Gson request body for moving a prepaid line to postpaid; the account code and payment info
 * default to null.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ChangePrepaidToPostpaidRequest(
    @field:SerializedName(value = "new_product")
    val newProductId: String,
    @field:SerializedName(value = "acct_code")
    val clientAccountCode: String? = null,
    @field:SerializedName(value = "payment_info")
    val paymentInfo: RatePaymentInfo? = null
)
