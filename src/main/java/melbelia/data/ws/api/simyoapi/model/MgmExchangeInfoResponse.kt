/*
 * Wraps the data and transfer sub-responses found under mgm_data_info and mgm_transfer_info, and
 * maps each into a MgmExchangeInfo.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.mgm.MgmExchangeInfo

data class MgmExchangeInfoResponse(
    @SerializedName("mgm_data_info") val mgmDataInfoResponse: MgmDataInfoResponse? = null,
    @SerializedName("mgm_transfer_info") val mgmTransferInfoResponse: MgmTransferInfoResponse? = null
) : AppApiResponse<MgmExchangeInfo>() {
    /**
     * A sub-response that is absent becomes null in the entity rather than an empty object.
     */
    override fun map(): MgmExchangeInfo = MgmExchangeInfo(
        mgmDataInfoResponse?.map(),
        mgmTransferInfoResponse?.map()
    )
}
