/*
 * Same fields as the used-MBs reply, but mapped to UsedPointsInfo with the arguments ordered
 * msisdn, points, operationType, activeDate.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.UsedPointsInfo

data class UsedPointsInfoResponse(
    val msisdn: String? = null,
    val points: String? = null,
    @SerializedName("operation_type")
    val operationType: String? = null,
    @SerializedName("active_date")
    val activeDate: String? = null
) : AppApiResponse<UsedPointsInfo>() {
    override fun map(): UsedPointsInfo {
        // The arguments are positional, and all are String?, so swapping two of them would still
        // compile but would fill the wrong fields.
        return UsedPointsInfo(msisdn, points, operationType, activeDate)
    }
}
