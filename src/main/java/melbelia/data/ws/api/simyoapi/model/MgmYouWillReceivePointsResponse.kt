/*
 * Maps the response listing points still to be received into MgmYouWillReceivePointsInfo,
 * converting each month entry with its own map().
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

data class MgmYouWillReceivePointsResponse(
    @SerializedName("total_points")
    val totalPoints: String? = null,
    @SerializedName("received_points_months")
    val receivedPointsMonthResponse: List<ReceivedPointsMonthResponse>? = null
) : AppApiResponse<MgmYouWillReceivePointsInfo>() {

    /**
     * A missing month list becomes an empty list, while totalPoints stays a nullable string.
     */
    override fun map(): MgmYouWillReceivePointsInfo = MgmYouWillReceivePointsInfo(
        totalPoints = totalPoints,
        futurePointsReceivedMonths = receivedPointsMonthResponse?.map { it.map() }.orEmpty()
    )
}
