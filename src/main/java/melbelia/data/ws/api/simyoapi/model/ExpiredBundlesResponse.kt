/*
 * Wraps the expired_bundles JSON array and maps each item through ExpiredBundleResponse.map into
 * an ExpiredBundles entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExpiredBundles

data class ExpiredBundlesResponse(
    @SerializedName("expired_bundles")
    val expiredBundles: List<ExpiredBundleResponse>? = null
) : AppApiResponse<ExpiredBundles>() {
    /**
     * A missing array gives a null list, not an empty one.
     */
    override fun map(): ExpiredBundles = ExpiredBundles(
            expiredBundles = expiredBundles?.map { it.map() }
    )
}
