/*
 * Holds the JSON body of a payment-info reply and turns it into a PaymentInfo entity through
 * map(), which passes each field across without changing its value.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PaymentInfo
import melbelia.entity.PaymentMethod

data class PaymentInfoResponse(
    @SerializedName("acct_code")
    val accountCode: String,
    @SerializedName("bank_account")
    val bankAccount: PaymentMethod.BankAccount,
    @SerializedName("bill_cycle_type")
    val billingCycleType: Int,
    @SerializedName("bill_medium_paper")
    val billingPrinted: Boolean,
    @SerializedName("credit_card")
    val creditCard: PaymentMethod.CreditCard?,
) : AppApiResponse<PaymentInfo>() {
    /**
     * accountCode becomes code; creditCard is nullable here, so a reply with no credit_card gives
     * a PaymentInfo without a card.
     */
    override fun map() = PaymentInfo(
        code = accountCode,
        billingCycleType = billingCycleType,
        billingPrinted = billingPrinted,
        bankAccount = bankAccount,
        creditCard = creditCard
    )
}
