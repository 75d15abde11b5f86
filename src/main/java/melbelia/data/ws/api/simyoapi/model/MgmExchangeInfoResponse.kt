package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmExchangeInfo

data class MgmExchangeInfoResponse(
    @c_2("mgm_data_info") val mgmDataInfoResponse: MgmDataInfoResponse? = null,
    @c_2("mgm_transfer_info") val mgmTransferInfoResponse: MgmTransferInfoResponse? = null
) : AppApiResponse<MgmExchangeInfo>() {
    /**
     * Each nested part maps independently, so one may be null while the other is filled.
     */
    override fun map(): MgmExchangeInfo = MgmExchangeInfo(
        mgmDataInfoResponse?.map(),
        mgmTransferInfoResponse?.map()
    )
}
