/*
 * Holds the deserialized data, fixed and voice bundle lists plus a total, and map() turns them
 * into a RateBundles entity by mapping each list element through its own map().
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ConsumptionBundle
import melbelia.entity.RateBundles

/**
 * DTO that represents the information from a list of bundles.
 */
data class RateBundlesResponse(
    val data: List<ConsumptionBundleResponse>? = null,
    val fixed: List<ConsumptionBundleResponse>? = null,
    val total: Double? = null,
    val voice: List<ConsumptionBundleResponse>? = null
) : AppApiResponse<RateBundles>() {

    override fun map(): RateBundles {
        // Missing lists stay null rather than becoming empty, while an empty list maps to an empty
        // list.
        return RateBundles(
            data?.map { bundleResponse -> bundleResponse.map() },
            fixed?.map { bundleResponse -> bundleResponse.map() },
            total,
            voice?.map { bundleResponse -> bundleResponse.map() }
        )
    }
}
