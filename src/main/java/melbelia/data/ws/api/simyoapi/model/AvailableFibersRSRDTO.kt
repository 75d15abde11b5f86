/*
 * Wraps the fiber availability response; Gson fills the offer list and the default product id, and
 * map() hands both unchanged to FibersHiring.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.FibersHiring

data class AvailableFibersRSRDTO(
    @SerializedName("available_fibers")
    val availableFibers: List<AvailableFiberRSRDTO>,
    @SerializedName("id_product_default")
    val idProductDefault: String? = null
) : AppApiResponse<FibersHiring>() {

    override fun map(): FibersHiring {
        // The raw DTO list is passed through as is, with no per-item conversion.
        return FibersHiring(availableFibers, idProductDefault)
    }

}
