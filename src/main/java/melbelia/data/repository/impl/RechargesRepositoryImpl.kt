package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.PaymentApi
import melbelia.data.repository.RechargesRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.PaymentInfo
import melbelia.entity.PaymentMethod
import melbelia.entity.PurchaseDetails
import melbelia.entity.Recharge
import melbelia.entity.Subscription
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Payment data and recharges of a line, through PaymentApi. A failed call throws the
 * DataException that manageError builds from the error body.
 */
class RechargesRepositoryImpl(private val rechargesApi: PaymentApi) : AppRepository(), RechargesRepository {

    override suspend fun getPaymentInfo(subscription: Subscription): PaymentInfo = bg {
        val response = rechargesApi.getPaymentInfo(subscription.msisdn).execute()
        response.body()?.takeIf { response.isSuccessful }?.map()
            ?: throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
    }

    override suspend fun deletePaymentInfo(subscription: Subscription): Boolean = bg {
        val response = rechargesApi.deletePaymentInfo(subscription.msisdn).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        true
    }

    override suspend fun updatePaymentInfo(subscription: Subscription, creditCard: PaymentMethod.CreditCard): Boolean = bg {
        val response = rechargesApi.updateCreditCardPayment(subscription.msisdn, creditCard).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        true
    }

    override suspend fun updateIBAN(subscription: Subscription, bankAccount: PaymentMethod.BankAccount): Boolean = bg {
        val response = rechargesApi.updateBankAccountPayment(subscription.msisdn, bankAccount).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        true
    }

    /** The recharges of the last [HISTORY_MONTHS] months. */
    override suspend fun getRechargeHistory(subscription: Subscription): List<Recharge> = bg {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.ROOT)
        val end = Calendar.getInstance()
        val start = (end.clone() as Calendar).apply { add(Calendar.MONTH, -HISTORY_MONTHS) }
        val response = rechargesApi
            .getRechargeHistory(subscription.msisdn, format.format(start.time), format.format(end.time))
            .execute()
        response.body()?.takeIf { response.isSuccessful }?.map()
            ?: throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
    }

    override suspend fun makeSingleRecharge(
        subscription: Subscription,
        amount: Float,
        cardDetails: PaymentMethod.CreditCard,
        skipSaveCard: Boolean
    ) = bg {
        val details = PurchaseDetails.Single(
            amount = amount.toString(),
            accountNumber = cardDetails.accountNumber,
            cardHolder = cardDetails.holder,
            cardType = cardDetails.type,
            cvv = cardDetails.cvv,
            expirationDate = "%s/%02d".format(cardDetails.expiryMonth.padStart(2, '0'), cardDetails.expiryYear % 100),
            is3DSecure = false,
            skipPaymentMethodSave = skipSaveCard
        )
        val response = rechargesApi.createSingleRecharge(subscription.msisdn, details).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
    }

    override suspend fun getAutomaticRecharge(subscription: Subscription): Recharge = bg {
        val response = rechargesApi.getAutomaticRecharge(subscription.msisdn).execute()
        response.body()?.takeIf { response.isSuccessful }?.map()
            ?: throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
    }

    override suspend fun makeAutomaticRecharge(
        subscription: Subscription,
        amount: Int,
        type: String,
        day: String,
        threshold: String
    ): Boolean = bg {
        val details = PurchaseDetails.Automatic(amount.toString(), type, day, threshold)
        val response = rechargesApi.createAutomaticRecharge(subscription.msisdn, details).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        true
    }

    override suspend fun disableAutomaticRecharge(msisdn: String): Boolean = bg {
        val response = rechargesApi.deleteAutomaticRecharge(msisdn).execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        true
    }

    override suspend fun getPaymentIBAN(): PaymentInfo.IBAN? = bg {
        val response = rechargesApi.getIbanCountryFormats().execute()
        if (!response.isSuccessful) throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        response.body()?.map()
    }

    companion object {
        private const val DATE_FORMAT = "dd/MM/yyyy"
        private const val HISTORY_MONTHS = 6
    }
}
