package melbelia.entity

import q5.c_2

import melbelia.entity.base.AppEntity

/**
 * Sealed, so BankAccount and CreditCard are the only subtypes and a when needs no else.
 */
sealed class PaymentMethod(
    @c_2("account_number")
    var accountNumber: String,
    @c_2("credit_card_type")
    val type: String
) : AppEntity() {

    /**
     * A bank account has no card type, so type defaults to an empty string.
     */
    class BankAccount(accountNumber: String, type: String = "") : PaymentMethod(accountNumber, type)

    /**
     * cardToken has no default and must be passed, even as null; isTemporal has no c_2 name.
     */
    class CreditCard(accountNumber: String,
                     @c_2("card_holder")
                     val holder: String,
                     type: String,
                     @c_2("cvv")
                     val cvv: String,
                     @c_2("expiry_month")
                     val expiryMonth: String,
                     @c_2("expiry_year")
                     val expiryYear: Int,
                     val isTemporal: Boolean = false,
                     @c_2("card_token")
                     val cardToken: String?,
                     @c_2("is_expired")
                     var isExpiredCard: Boolean? = false



                     ) : PaymentMethod(accountNumber, type)

}
