package melbelia.data.ws.api.simyoapi.model

import serialization.JsonFieldName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.UsedMbsInfo

data class UsedMbsInfoResponse(
    @JsonFieldName("active_date")
    val activeDate: String? = null,
    val msisdn: String? = null,
    @JsonFieldName("operation_type")
    val operationType: String? = null,
    val points: String? = null
) : AppApiResponse<UsedMbsInfo>() {
    /**
     * Arguments are positional in this order; all four are nullable Strings, so a mismatched order
     * would still compile.
     */
    override fun map(): UsedMbsInfo {
        return UsedMbsInfo(activeDate,msisdn,operationType, points)
    }
}
