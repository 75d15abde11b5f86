package melbelia.entity

import q5.JsonFieldName

/**
 * Keys use snake_case; only the two times are nullable here.
 */
data class DisabledLine(
    @JsonFieldName("msisdn") val msisdn: String,
    @JsonFieldName("active_time") val activeTime: Long?,
    @JsonFieldName("end_time") val endTime: Long?,
    @JsonFieldName("cycle_type") val cycleType: Int,
    @JsonFieldName("pay_type") val payType: String
)
