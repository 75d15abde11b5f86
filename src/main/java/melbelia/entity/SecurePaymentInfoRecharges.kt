package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for recharges.
 */
data class SecurePaymentInfoRecharges(
    @SerializedName("token")
    val token: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("msisdn")
    val msisdn: String
) : AppEntity()
