package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.ExpiredBundle

data class ExpiredBundleResponse(
    val name: String? = null,
    val price: Float? = null,
    @c_2("product_id") val productID: String? = null,
    val available: Boolean? = null,
    @c_2("product_detail") val productDetail: ProductDetail? = null
) : AppApiResponse<ExpiredBundle>() {
    /**
     * All fields default to null and pass through unchanged; productDetail is handed over as-is,
     * not mapped.
     */
    override fun map(): ExpiredBundle = ExpiredBundle(
            name = name,
            price = price,
            productID = productID,
            available = available,
            productDetail = productDetail
    )
}
