package melbelia.data.ws.api.simyoapi.model

import serialization.JsonFieldName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.TotalConsumption

data class TotalConsumptionResponse(
    @JsonFieldName("total_amount")
    val totalAmount: Double,
    @JsonFieldName("total_count")
    val totalCount: Long
) : AppApiResponse<TotalConsumption>() {
    /**
     * The amount stays a Double and the count a Long; map does no rounding or conversion.
     */
    override fun map(): TotalConsumption {
        return TotalConsumption(totalAmount, totalCount)
    }
}
