/*
 * Pairs msisdn with a PIN, serialized as msisdn and pin_code.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

data class AccountRecoveryNetflix(
    @SerializedName("msisdn")
    val msisdn: String,

    @SerializedName("pin_code")
    val pinCode: String,
)
