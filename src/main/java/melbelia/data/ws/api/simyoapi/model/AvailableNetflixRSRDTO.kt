/*
 * Parses the Netflix availability response; map() returns the plans sorted and converted to domain
 * objects, and defaultProductId() exposes the default id separately, because the returned list has
 * no place for it.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.NetflixPlanDomain

data class AvailableNetflixRSRDTO(
    @SerializedName("id_product_default")
    val idProductDefault: String? = null,
    @SerializedName("available_netflix")
    val availableNetflix: List<AvailableNetflixPlanRSRDTO>
) : AppApiResponse<List<NetflixPlanDomain>>() {

    override fun map(): List<NetflixPlanDomain> {
        // sortedBy is stable, so plans with equal order keep the API's sequence; orders 3, 1, 2
        // come out as 1, 2, 3.
        return availableNetflix.sortedBy { it.order }.map { x -> x.toDomain() }
    }

    fun defaultProductId(): String? = idProductDefault
}
