package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SubscriberContract
import melbelia.entity.mgm.InfoContract

data class SubscriberContractResponse(
    @c_2("termination_info")
    val terminationInfo: InfoContract? = null,
    @c_2("installation_info")
    val installationInfo: InfoContract? = null
) : AppApiResponse<SubscriberContract>() {
    /**
     * Both InfoContract values are handed over as they are, with no conversion, and either may be
     * null.
     */
    override fun map(): SubscriberContract {
        return SubscriberContract(
            terminationInfo = terminationInfo,
            installationInfo = installationInfo
        )
    }
}
