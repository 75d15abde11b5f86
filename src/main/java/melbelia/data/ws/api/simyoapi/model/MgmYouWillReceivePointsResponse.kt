package melbelia.data.ws.api.simyoapi.model

import q5.c_2

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

data class MgmYouWillReceivePointsResponse(
    @c_2("total_points")
    val totalPoints: String? = null,
    @c_2("received_points_months")
    val receivedPointsMonthResponse: List<ReceivedPointsMonthResponse>? = null
) : AppApiResponse<MgmYouWillReceivePointsInfo>() {

    /**
     * A missing month list becomes an empty list, never null. totalPoints stays a String.
     */
    override fun map(): MgmYouWillReceivePointsInfo = MgmYouWillReceivePointsInfo(
        totalPoints = totalPoints,
        receivedPointsMonthInfo = receivedPointsMonthResponse?.map { it.map() }.orEmpty()
    )
}
