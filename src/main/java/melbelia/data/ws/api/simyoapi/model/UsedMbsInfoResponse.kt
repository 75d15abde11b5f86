/*
 * All fields are nullable and default to null, and map() copies them unchanged into UsedMbsInfo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.UsedMbsInfo

data class UsedMbsInfoResponse(
    @SerializedName("active_date")
    val activeDate: String? = null,
    val msisdn: String? = null,
    @SerializedName("operation_type")
    val operationType: String? = null,
    val points: String? = null
) : AppApiResponse<UsedMbsInfo>() {
    override fun map(): UsedMbsInfo {
        // The arguments are positional, so this order must match the UsedMbsInfo constructor.
        return UsedMbsInfo(activeDate,msisdn,operationType, points)
    }
}
