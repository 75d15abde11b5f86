package melbelia.entity

import q5.c_2

import melbelia.entity.base.AppEntity

/**
 * Every field is non-null with no default, so each must be supplied.
 */
data class UserInfo(
    @c_2("token") val token: String,
    @c_2("msisdn") val msisdn: String,
    @c_2("payment_type") val paymentType: String,
    @c_2("cycle") val cycle: Int,
    @c_2("registerDate") val registerDate: String
) : AppEntity()
