/*
 * Builds recharge payment payloads from shared user state: the selected subscription's msisdn and
 * the API access token. Both methods return null when the msisdn or token is null or empty, or
 * when the amount is "" or "0". Otherwise they parse the amount to an Int and tag the payload with
 * type "recharge". getPaymentInfoNotSaved also copies card details from the selected card, taking
 * the full card number from a separate shared value and putting "" in place of missing fields.
 */
package app.fragment

import android.app.Application
import melbelia.entity.PaymentMethod
import melbelia.entity.SecurePaymentInfoRecharges
import melbelia.entity.SecurePaymentInfoRechargesNotSaved
import melbelia.entity.common.CurrentUserData
import app.usecase.PaymentInfoRemover
import app.ui.infosheet.DeletePaymentInfoViewModel

class RechargeViewModel(
    app: Application,
    deletePaymentInfoUseCase: PaymentInfoRemover
) : DeletePaymentInfoViewModel(app, deletePaymentInfoUseCase) {

    fun getPaymentInfo(amount: String): SecurePaymentInfoRecharges? {
        val msisdn = CurrentUserData.selectedSubscription?.msisdn
        val token: String? = CurrentUserData.apiAccessToken.value
        // For example, an amount of "15" with a known msisdn and token gives a payload with amount
        // 15, while "0" gives null.
        if (msisdn.isNullOrEmpty() || token.isNullOrEmpty() || amount.isEmpty() || amount == "0") {
            return null
        } else {
            val quantity = amount.toInt()
            val paymentInfo = SecurePaymentInfoRecharges(
                token = token,
                amount = quantity,
                type = "recharge",
                msisdn = msisdn
            )
            return paymentInfo
        }
    }

    fun getPaymentInfoNotSaved(amount: String): SecurePaymentInfoRechargesNotSaved? {
        val msisdn = CurrentUserData.selectedSubscription?.msisdn
        val token: String? = CurrentUserData.apiAccessToken.value
        // Card fields are read before the guard but only used once it passes, so a missing card
        // still yields a payload with "" fields.
        val selectedCard: PaymentMethod.CreditCard? = CurrentUserData.creditCard.value
        val holder = selectedCard?.holder
        // The card number comes from creditCardComlete, not from the card's own accountNumber.
        val accountNumber = CurrentUserData.creditCardComlete.value
        val type = selectedCard?.type
        val cvv = selectedCard?.cvv
        val expiryMonth = selectedCard?.expiryMonth
        val expiryYear = selectedCard?.expiryYear
        if (msisdn.isNullOrEmpty() || token.isNullOrEmpty() || amount.isEmpty() || amount == "0") {
            return null
        } else {
            val quantity = amount.toInt()
            val paymentInfo = SecurePaymentInfoRechargesNotSaved(
                token = token,
                amount = quantity,
                type = "recharge",
                msisdn = msisdn,
                cardHolder = holder ?: "",
                cardNumber = accountNumber ?: "",
                cardType = type ?: "",
                cvv = cvv ?: "",
                expiryMonth = expiryMonth ?: "",
                expiryYear = expiryYear.toString()
            )
            return paymentInfo
        }
    }
}
