/*
 * Wraps the list of available fibers and the optional default product id. map turns the list into
 * domain entities.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.NetflixAvailableFiber

data class NetflixAvailableFibersRSRDTO(
    @field:SerializedName("id_product_default") val idProductDefault: String? = null,
    @field:SerializedName("available_fibers") val availableFibers: List<NetflixAvailableFiberRSRDTO>
): AppApiResponse<List<NetflixAvailableFiber>>(){
    /**
     * Converts each fiber in list order, so an empty available_fibers array yields an empty list.
     */
    override fun map(): List<NetflixAvailableFiber> {
        return availableFibers.map { it.toDomain() }
    }

    /**
     * Returns null when the response has no id_product_default key.
     */
    fun defaultProductId(): String? = idProductDefault
}
