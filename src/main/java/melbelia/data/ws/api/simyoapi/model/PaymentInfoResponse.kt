package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PaymentInfo
import melbelia.entity.PaymentMethod

/**
 * bankAccount is required while creditCard may be null, so a response without a card still maps.
 */
data class PaymentInfoResponse(
    @c_2("acct_code")
    val accountCode: String,
    @c_2("bank_account")
    val bankAccount: PaymentMethod.BankAccount,
    @c_2("bill_cycle_type")
    val billingCycleType: Int,
    @c_2("bill_medium_paper")
    val billingPrinted: Boolean,
    @c_2("credit_card")
    val creditCard: PaymentMethod.CreditCard?,
) : AppApiResponse<PaymentInfo>() {
    /**
     * Copies every field across unchanged; a null creditCard stays null in PaymentInfo.
     */
    override fun map() = PaymentInfo(
        accountCode = accountCode,
        billingCycleType = billingCycleType,
        billingPrinted = billingPrinted,
        bankAccount = bankAccount,
        creditCard = creditCard
    )
}
