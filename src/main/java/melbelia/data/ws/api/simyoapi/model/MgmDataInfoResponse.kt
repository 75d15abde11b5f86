package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmDataInfo

data class MgmDataInfoResponse(
    val msisdns: List<String>? = null,
    @c_2("option_data") val optionData: Map<Float, String>? = null
) : AppApiResponse<MgmDataInfo>() {
    /**
     * Both values pass through unchanged, so a null list or map stays null.
     */
    override fun map(): MgmDataInfo = MgmDataInfo(
        msisdns,
        optionData
    )
}
