/*
 * Maps a total and the data and voice bundle lists into the ExtraBundles entity.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExtraBundles

data class ExtraBundlesResponse constructor(
    val total: Double? = null,
    val data: List<ConsumptionBundleResponse>? = null,
    val voice: List<ConsumptionBundleResponse>? = null
) : AppApiResponse<ExtraBundles>() {
    /**
     * Each list is mapped item by item, and a list absent from the reply stays null.
     */
    override fun map(): ExtraBundles = ExtraBundles(
            total = total,
            data = data?.map { it.map() },
            voice = voice?.map { it.map() }
    )
}
