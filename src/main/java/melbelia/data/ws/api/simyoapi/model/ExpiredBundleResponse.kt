/*
 * Holds one expired bundle as Gson reads it, with every field nullable and null by default, and
 * maps it field for field into the ExpiredBundle entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExpiredBundle

data class ExpiredBundleResponse(
    val name: String? = null,
    val price: Float? = null,
    @SerializedName("product_id") val productID: String? = null,
    val available: Boolean? = null,
    @SerializedName("product_detail") val productDetail: ProductDetail? = null
) : AppApiResponse<ExpiredBundle>() {
    /**
     * Keys missing from the JSON stay null, and productDetail is passed on as the same object
     * without mapping.
     */
    override fun map(): ExpiredBundle = ExpiredBundle(
            name = name,
            price = price,
            productID = productID,
            available = available,
            productDetail = productDetail
    )
}
