/*
 * Parses the mobile bundle availability response and turns it into BundlesHiringMobiles,
 * converting each bundle through its own map() call.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.BundlesHiringMobiles

data class AvailableMobilesRSRDTO(
    val additional: Boolean = true,
    @SerializedName("available_bundles")
    val availableBundles: List<BundleResponseHiringMobile>? = null,
    @SerializedName("id_product_default")
    val idProductDefault: String? = null
) : AppApiResponse<BundlesHiringMobiles>() {

    /**
     * A missing available_bundles list gives a null availableToBuy rather than an empty list, and
     * the default id is renamed to defaultProductId.
     */
    override fun map(): BundlesHiringMobiles {
        return BundlesHiringMobiles(
            additional = additional,
            availableToBuy = availableBundles?.map { it.map() },
            defaultProductId = idProductDefault
        )
    }

}
