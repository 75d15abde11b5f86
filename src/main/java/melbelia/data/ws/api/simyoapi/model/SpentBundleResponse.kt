/*
 * Parses one spent bundle entry and maps it to SpentBundle; SpentBundlesResponse calls map() on
 * each list item.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.SpentBundle

data class SpentBundleResponse(
    val name: String? = null,
    val price: Float? = null,
    @SerializedName("product_id")
    val productID: String? = null
) : AppApiResponse<SpentBundle>() {

    /**
     * Copies fields by name; nulls pass through.
     */
    override fun map(): SpentBundle = SpentBundle(
        name = name,
        price = price,
        productID = productID
    )
}
