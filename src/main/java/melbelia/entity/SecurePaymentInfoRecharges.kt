package melbelia.entity

import q5.c_2
import melbelia.entity.base.AppEntity

/**
 * Secure Payment Info pojo entity model for recharges.
 */
data class SecurePaymentInfoRecharges(
    @c_2("token")
    val token: String,
    @c_2("amount")
    val amount: Int,
    @c_2("type")
    val type: String,
    @c_2("msisdn")
    val msisdn: String
) : AppEntity()
