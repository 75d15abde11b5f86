package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Consumptions

data class ConsumptionsResponse(
    @c_2("charge_total") val chargeTotal: Float? = null,
    @c_2("start_date") val startDate: String? = null,
    @c_2("end_date") val endDate: String? = null,
    val consumptionInfoList: List<ConsumptionInfoListResponse>? = null
) : AppApiResponse<Consumptions>() {
    /**
     * A null consumptionInfoList stays null and is not turned into an empty list; elements are
     * mapped in order.
     */
    override fun map(): Consumptions =
        Consumptions(
            chargeTotal,
            startDate,
            endDate,
            consumptionInfoList?.map { it.map() }
        )
}
