/*
 * Holds referral purchase details read from JSON, with only active_date and purchase_type using
 * snake_case keys, and map() passes all five strings, each null when missing, to ReceivedMbsInfo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ReceivedMbsInfo

/**
 * Represents a Received Mbs Info Response.
 */
data class ReceivedMbsInfoResponse(
    @SerializedName("active_date")
    val activeDate: String? = null,
    val points: String? = null,
    @SerializedName("purchase_type")
    val purchaseType: String? = null,
    val referral: String? = null,
    val referrer: String? = null
) : AppApiResponse<ReceivedMbsInfo>() {

    override fun map(): ReceivedMbsInfo {
        // Values are copied as raw strings, with no date or number parsing.
        return ReceivedMbsInfo(
            activeDate,
            points,
            purchaseType,
            referral,
            referrer
        )
    }
}
