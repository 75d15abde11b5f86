/*
 * Builds the request object for an invoice card payment from the form fields plus session values
 * held in CurrentUserData. Deletion of stored payment info comes from DeletePaymentInfoViewModel.
 * getPaymentInfo returns null whenever a required value is missing.
 */
package payment2

import android.app.Application
import android.os.Bundle
import app.model.PaymentTypeMapper
import androidx.lifecycle.MutableLiveData
import app.ui.infosheet.DeletePaymentInfoViewModel
import app.usecase.PaymentInfoRemover
import melbelia.entity.SecurePaymentInfoInvoices
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.launchSuspend

class PaymentInfoViewModel(app: Application, deletePaymentInfoUseCase: PaymentInfoRemover):
    DeletePaymentInfoViewModel(app, deletePaymentInfoUseCase){

    /**
     * Starts as an empty list, so observers read a non-null value from the start.
     */
    val paymentResult = MutableLiveData(emptyList<Any>())

    val deleteResult = MutableLiveData(emptyList<Any>())

    fun getPaymentInfo(
        amount: String?,
        accountNumber: String?,
        expiryMonth: String?,
        expiryYear: String?,
        cardHolder: String?,
        cardType: String?,
        cvv: String?
    ): SecurePaymentInfoInvoices?{
        var basedInfo = CurrentUserData.selectedSubscription?.msisdn
        val access = CurrentUserData.apiAccessToken.value
        val amountFinal = CurrentUserData.totalPending

        // Any null or empty input, or an amount of exactly "0,00", yields null; "0" or "0,0" still
        // pass.
        if(basedInfo.isNullOrEmpty() || access.isNullOrEmpty() || amount.isNullOrEmpty() || amount == "0,00" || accountNumber.isNullOrEmpty() || expiryMonth.isNullOrEmpty() || expiryYear.isNullOrEmpty() || cardHolder.isNullOrEmpty() || cardType.isNullOrEmpty() || cvv.isNullOrEmpty())
            return null

        return SecurePaymentInfoInvoices(
            access,
            amount.replace(',', '.').toDouble(),
            "invoice",
            accountNumber,
            expiryMonth,
            expiryYear,
            cardHolder,
            PaymentTypeMapper.parseTypeToCode(PaymentTypeMapper.parseId(cardType)),
            cvv,
            basedInfo,
            amountFinal
        )
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        launchSuspend {}
    }
}
