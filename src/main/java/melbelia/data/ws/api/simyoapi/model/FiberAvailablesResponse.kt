/*
 * Reads the available_fibers JSON array, whose items are already FiberAvailable entities, and
 * hands it back from map.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.FiberAvailable

data class FiberAvailablesResponse(
    @SerializedName("available_fibers")
    val availableFibers: List<FiberAvailable>
) : AppApiResponse<List<FiberAvailable>>() {
    override fun map(): List<FiberAvailable> {
        // Returned as is, with no per-item mapping.
        return availableFibers
    }
}
