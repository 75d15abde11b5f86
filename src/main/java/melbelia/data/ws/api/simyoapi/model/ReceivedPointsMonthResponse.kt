/*
 * Turns one month of received-points JSON into a FuturePointsReceivedMonth. map converts each
 * detail entry with that entry's own map. It keeps the month total and month number as they
 * arrived, nulls included.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.FuturePointsReceivedMonth

data class ReceivedPointsMonthResponse(
    @SerializedName("total_points_month") val totalPointsMonth: Float? = null,
    @SerializedName("month_number") val monthNumber: Int? = null,
    @SerializedName("received_points_detail") val receivedPointsDetailResponse: List<ReceivedPointsDetailResponse>? = null,
) : AppApiResponse<FuturePointsReceivedMonth>() {

    override fun map(): FuturePointsReceivedMonth {
        // A missing detail list becomes an empty list, so the entity never gets null here.
        val pointsDetail = receivedPointsDetailResponse?.map { it.map() }.orEmpty()

        return FuturePointsReceivedMonth(
            totalPointsMonth = totalPointsMonth,
            monthNumber = monthNumber,
            futurePointsReceived = pointsDetail.toList(),
        )
    }
}
