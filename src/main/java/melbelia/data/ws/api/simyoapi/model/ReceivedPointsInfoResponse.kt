/*
 * Holds points and referral details read from JSON, each a nullable string defaulting to null, and
 * map() passes them unchanged to ReceivedPointsInfo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ReceivedPointsInfo

/**
 * Represents a Received Points Info Response.
 */
data class ReceivedPointsInfoResponse(
    val points: String? = null,
    @SerializedName("purchase_type")
    val purchaseType: String? = null,
    @SerializedName("active_date")
    val activeDate: String? = null,
    val referral: String? = null,
    val referrer: String? = null
) : AppApiResponse<ReceivedPointsInfo>() {

    override fun map(): ReceivedPointsInfo {
        // All five arguments are strings, so a swap in this positional order would still compile
        // but would misplace values.
        return ReceivedPointsInfo(
            points,
            purchaseType,
            activeDate,
            referral,
            referrer
        )
    }
}
