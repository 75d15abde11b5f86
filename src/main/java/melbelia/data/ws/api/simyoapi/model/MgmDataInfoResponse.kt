/*
 * Carries a list of msisdns and an option_data map keyed by Float, and hands both unchanged to a
 * MgmDataInfo entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmDataInfo

data class MgmDataInfoResponse(
    val msisdns: List<String>? = null,
    @SerializedName("option_data") val optionData: Map<Float, String>? = null
) : AppApiResponse<MgmDataInfo>() {
    /**
     * Null fields stay null; no empty defaults are substituted.
     */
    override fun map(): MgmDataInfo = MgmDataInfo(
        msisdns,
        optionData
    )
}
