/*
 * Wraps the spent_bundles array and maps it to SpentBundles by mapping each entry in turn.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SpentBundles

data class SpentBundlesResponse(
    @SerializedName("spent_bundles")
    val spentBundles: List<SpentBundleResponse>? = null
) : AppApiResponse<SpentBundles>() {

    override fun map(): SpentBundles = SpentBundles(
        spentBundles = spentBundles?.map { it.map() }
    )
}
