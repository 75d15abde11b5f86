package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for recharges with card data that is not saved.
 */
data class SecurePaymentInfoRechargesNotSaved(
    @c_2("token")
    val token: String,
    @c_2("amount")
    val amount: Int,
    @c_2("type")
    val type: String,
    @c_2("msisdn")
    val msisdn: String,
    @c_2("card_holder")
    val cardHolder: String,
    @c_2("account_number")
    val cardNumber: String,
    @c_2("card_type")
    val cardType: String,
    @c_2("cvv")
    val cvv: String,
    @c_2("expiry_month")
    val expiryMonth: String,
    @c_2("expiry_year")
    val expiryYear: String
) : AppEntity()
