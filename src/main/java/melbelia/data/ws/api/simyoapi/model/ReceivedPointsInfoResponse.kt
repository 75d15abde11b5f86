package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ReceivedPointsInfo

/**
 * Represents a Received Points Info Response.
 */
internal data class ReceivedPointsInfoResponse(
    val points: String? = null,
    @c_2("purchase_type")
    val purchaseType: String? = null,
    @c_2("active_date")
    val activeDate: String? = null,
    val referral: String? = null,
    val referrer: String? = null
) : AppApiResponse<ReceivedPointsInfo>() {

    /**
     * These are the same fields as ReceivedMbsInfoResponse but in a different order. Arguments are
     * positional, so keep this matched to the ReceivedPointsInfo constructor.
     */
    override fun map(): ReceivedPointsInfo {
        return ReceivedPointsInfo(
            points,
            purchaseType,
            activeDate,
            referral,
            referrer
        )
    }
}
