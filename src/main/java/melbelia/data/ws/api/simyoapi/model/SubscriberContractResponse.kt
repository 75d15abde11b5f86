/*
 * Parses termination and installation info for a subscriber contract and maps them into
 * SubscriberContract.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SubscriberContract
import melbelia.entity.mgm.InfoContract

data class SubscriberContractResponse(
    @SerializedName("termination_info")
    val terminationInfo: InfoContract? = null,
    @SerializedName("installation_info")
    val installationInfo: InfoContract? = null
) : AppApiResponse<SubscriberContract>() {
    /**
     * InfoContract is the entity type itself, parsed straight from JSON, so map() hands both
     * objects on without converting them.
     */
    override fun map(): SubscriberContract {
        return SubscriberContract(
            terminationInfo = terminationInfo,
            installationInfo = installationInfo
        )
    }
}
