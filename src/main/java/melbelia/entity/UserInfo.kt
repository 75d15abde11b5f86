/*
 * Gson fills these fields from the JSON keys named in SerializedName, so payment_type maps to
 * paymentType and renaming a property keeps parsing intact.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

import melbelia.entity.base.AppEntity

data class UserInfo(
    @SerializedName("token") val token: String,
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("cycle") val cycle: Int,
    @SerializedName("registerDate") val registerDate: String
) : AppEntity()
