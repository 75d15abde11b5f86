/*
 * Declares suspending payment and recharge operations: card or IBAN payment details, recharge
 * history, one-off recharges and automatic recharges.
 */
package melbelia.data.repository

import melbelia.entity.PaymentInfo
import melbelia.entity.PaymentMethod
import melbelia.entity.Recharge
import melbelia.entity.Subscription

interface RechargesRepository {
    suspend fun getPaymentInfo(subscription: Subscription): PaymentInfo
    suspend fun deletePaymentInfo(subscription: Subscription): Boolean
    suspend fun updatePaymentInfo(subscription: Subscription, creditCard: PaymentMethod.CreditCard): Boolean
    suspend fun updateIBAN(subscription: Subscription, bankAccount: PaymentMethod.BankAccount): Boolean
    suspend fun getRechargeHistory(subscription: Subscription): List<Recharge>
    /**
     * makeSingleRecharge takes a Float amount and returns nothing, unlike the Boolean results
     * around it.
     */
    suspend fun makeSingleRecharge(
        subscription: Subscription,
        amount: Float,
        cardDetails: PaymentMethod.CreditCard,
        skipSaveCard: Boolean
    )
    suspend fun getAutomaticRecharge(subscription: Subscription): Recharge
    /**
     * The automatic recharge takes an Int amount, and its type, day and threshold as strings.
     */
    suspend fun makeAutomaticRecharge(
        subscription: Subscription,
        amount: Int,
        type: String,
        day: String,
        threshold: String
    ): Boolean
    /**
     * disableAutomaticRecharge is keyed by msisdn rather than Subscription, and getPaymentIBAN may
     * return null.
     */
    suspend fun disableAutomaticRecharge(msisdn: String): Boolean
    suspend fun getPaymentIBAN(): PaymentInfo.IBAN?
}
