/*
 * Carries one line record whose fields are read from or written to JSON through Gson.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps a snake_case JSON key to its camelCase property. Only activeTime and
 * endTime are nullable.
 */
data class DisabledLine(
    @SerializedName("msisdn") val msisdn: String,
    @SerializedName("active_time") val activeTime: Long?,
    @SerializedName("end_time") val endTime: Long?,
    @SerializedName("cycle_type") val cycleType: Int,
    @SerializedName("pay_type") val payType: String
)
