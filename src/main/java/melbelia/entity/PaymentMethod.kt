/*
 * Models payment methods as a sealed hierarchy, so a when over PaymentMethod can cover BankAccount
 * and CreditCard exhaustively. Both share a mutable accountNumber and a type, which Gson names
 * account_number and credit_card_type. Only CreditCard adds card details, with isExpiredCard
 * starting false and changeable later.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

import melbelia.entity.base.AppEntity

sealed class PaymentMethod(
    @SerializedName("account_number")
    var accountNumber: String,
    @SerializedName("credit_card_type")
    val type: String
) : AppEntity() {

    /**
     * A bank account gets an empty type unless one is passed.
     */
    class BankAccount(accountNumber: String, type: String = "") : PaymentMethod(accountNumber, type)

    /**
     * cardToken has no default and must be passed, even as null; isTemporal has no SerializedName name.
     */
    class CreditCard(accountNumber: String,
                     @SerializedName("card_holder")
                     val holder: String,
                     type: String,
                     @SerializedName("cvv")
                     val cvv: String,
                     @SerializedName("expiry_month")
                     val expiryMonth: String,
                     @SerializedName("expiry_year")
                     val expiryYear: Int,
                     val isTemporal: Boolean = false,
                     @SerializedName("card_token")
                     val cardToken: String?,
                     @SerializedName("is_expired")
                     var isExpiredCard: Boolean? = false



                     ) : PaymentMethod(accountNumber, type)

}
