package melbelia.entity

import q5.c_2

/**
 * Both stay strings, so leading zeros in msisdn or the PIN are kept.
 */
data class AccountRecoveryNetflix(
    @c_2("msisdn")
    val msisdn: String,

    @c_2("pin_code")
    val pinCode: String,
)
