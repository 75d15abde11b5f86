package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Only newProductId is required. The account code and payment info default to null.
 */
data class ChangePrepaidToPostpaidRequest(
    @field:c_2(value = "new_product")
    val newProductId: String,
    @field:c_2(value = "acct_code")
    val clientAccountCode: String? = null,
    @field:c_2(value = "payment_info")
    val paymentInfo: RatePaymentInfo? = null
)
