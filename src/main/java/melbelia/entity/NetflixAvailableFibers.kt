package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse

/** Represents the plans for fiber subscription returned by the API; [map] yields the list of plans.
 */
data class NetflixAvailableFibers(
    @SerializedName("available_fibers")
    val availableFibers: List<NetflixAvailableFiber>
) : AppApiResponse<List<NetflixAvailableFiber>>() {
    /**
     * Returns the same list instance this response holds, with no filtering and no sorting by
     * order.
     */
    override fun map(): List<NetflixAvailableFiber> {
        return this.availableFibers
    }
}
