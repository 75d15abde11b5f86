package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for invoices.
 */
data class SecurePaymentInfoInvoices(
    @SerializedName("token")
    val token: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("type")
    val type: String,
    @SerializedName("account_number")
    val accountNumber: String,
    @SerializedName("expiry_month")
    val expiryMonth: String,
    @SerializedName("expiry_year")
    val expiryYear: String,
    @SerializedName("card_holder")
    val cardHolder: String,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("total_pending")
    val totalPending: Float?
) : AppEntity()
