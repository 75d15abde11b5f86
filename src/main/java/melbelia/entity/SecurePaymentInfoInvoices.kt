package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for invoices.
 */
data class SecurePaymentInfoInvoices(
    @c_2("token")
    val token: String,
    @c_2("amount")
    val amount: Double,
    @c_2("type")
    val type: String,
    @c_2("account_number")
    val accountNumber: String,
    @c_2("expiry_month")
    val expiryMonth: String,
    @c_2("expiry_year")
    val expiryYear: String,
    @c_2("card_holder")
    val cardHolder: String,
    @c_2("card_type")
    val cardType: String,
    @c_2("cvv")
    val cvv: String,
    @c_2("msisdn")
    val msisdn: String,
    @c_2("total_pending")
    val totalPending: Float?
) : AppEntity()
