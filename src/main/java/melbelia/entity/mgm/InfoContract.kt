package melbelia.entity.mgm

import q5.c_2

/**
 * Both values stay strings; nothing here parses the amount or the date.
 */
data class InfoContract(
    @field:c_2("pending_amount")
    val pendingAmount: String? = null,
    @field:c_2("end_date")
    val endDate: String? = null
)
