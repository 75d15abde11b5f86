/*
 * Deserializes the total_amount and total_count JSON fields, and map() passes them, in that order,
 * into the domain TotalConsumption.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.TotalConsumption

data class TotalConsumptionResponse(
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("total_count")
    val totalCount: Long
) : AppApiResponse<TotalConsumption>() {
    override fun map(): TotalConsumption {
        return TotalConsumption(totalAmount, totalCount)
    }
}
