/*
 * Holds contract details that Gson reads from the pending_amount and end_date fields, both kept as
 * nullable strings.
 */
package melbelia.entity.mgm

import com.google.gson.annotations.SerializedName

data class InfoContract(
    @field:SerializedName("pending_amount")
    val pendingAmount: String? = null,
    @field:SerializedName("end_date")
    val endDate: String? = null
)
