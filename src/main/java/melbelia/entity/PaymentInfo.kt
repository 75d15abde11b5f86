/*
 * Groups a payment code, billing cycle type and printed flag with an optional bank account and a
 * replaceable credit card.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class PaymentInfo(
    val code: String,
    val billingCycleType: Int,
    val billingPrinted: Boolean,
    val bankAccount: PaymentMethod.BankAccount?,
    var creditCard: PaymentMethod.CreditCard?,
) : AppEntity() {


    /**
     * Describes an IBAN country by code, name, format and length.
     */
    data class IBAN(
        val countryCode: String,
        val countryName: String,
        val format: String,
        val length: Int,
    ) : AppEntity()

}
