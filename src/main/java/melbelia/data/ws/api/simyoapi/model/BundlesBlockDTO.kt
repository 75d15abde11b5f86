/*
 * Gson shape for a block pairing a default product id with the offered bundles, already typed as
 * entities.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.entity.BondHiringMobile

data class BundlesBlockDTO(
    @SerializedName("id_product_default") val idProductDefault: String?,
    @SerializedName("available_bundles") val availableBundles: List<BondHiringMobile>?
)
