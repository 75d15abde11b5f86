/*
 * Holds a billing period's consumption summary as parsed from JSON, with every field nullable and
 * null by default. map() builds a Consumptions entity and maps each nested item through its own
 * map().
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Consumptions

data class ConsumptionsResponse(
    @SerializedName("charge_total") val chargeTotal: Float? = null,
    @SerializedName("start_date") val startDate: String? = null,
    @SerializedName("end_date") val endDate: String? = null,
    val consumptionInfoList: List<ConsumptionInfoListResponse>? = null
) : AppApiResponse<Consumptions>() {
    /**
     * A missing consumptionInfoList stays null in the entity rather than becoming an empty list.
     */
    override fun map(): Consumptions =
        Consumptions(
            chargeTotal,
            startDate,
            endDate,
            consumptionInfoList?.map { it.map() }
        )
}
