package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.FiberAvailable

data class FiberAvailablesResponse(
    @c_2("available_fibers")
    val availableFibers: List<FiberAvailable>
) : AppApiResponse<List<FiberAvailable>>() {
    /**
     * Items are already entities, so the same list is returned unmapped.
     */
    override fun map(): List<FiberAvailable> {
        return availableFibers
    }
}
