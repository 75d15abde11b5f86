package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for recharges with card data that is not saved.
 */
data class SecurePaymentInfoRechargesNotSaved(
    @SerializedName("token")
    val token: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("msisdn")
    val msisdn: String,
    @SerializedName("card_holder")
    val cardHolder: String,
    @SerializedName("account_number")
    val cardNumber: String,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("cvv")
    val cvv: String,
    @SerializedName("expiry_month")
    val expiryMonth: String,
    @SerializedName("expiry_year")
    val expiryYear: String
) : AppEntity()
