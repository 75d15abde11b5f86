/*
 * Gson model of a bundles reply that becomes the Bundles entity. The active, alive and available
 * lists are converted element by element, while groups, the equality flag and balance pass through
 * unchanged.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Bundles
import melbelia.entity.BundlesGroup

data class BundlesResponse(
    val active: List<BundleResponse>? = null,
    val alive: List<BundleResponse>? = null,
    @SerializedName("available_to_buy") val availableToBuy: List<BundleResponse>? = null,
    @SerializedName("is_equals_active_than_alive") val isEqualsActiveThanAlive: Boolean = true,
    @SerializedName("bundles_groups") val bundlesGroups: List<BundlesGroup>? = null,
    val balance: Float
) : AppApiResponse<Bundles>() {
    /**
     * A null list stays null here rather than becoming empty, unlike the bundle elements in
     * BundleResponseHiringMobile.
     */
    override fun map(): Bundles = Bundles(
        active?.map { it.map() },
        alive?.map { it.map() },
        availableToBuy?.map { it.map() },
        bundlesGroups,
        isEqualsActiveThanAlive,
        balance
    )
}
