/*
 * Gson model of one bundle that turns itself into a BondHiringMobile entity by passing each field
 * through in constructor order. Its bundle elements are converted by the same method. Every field
 * is nullable; when the object is built in code, additional defaults to false.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.BondHiringMobile

data class BundleResponseHiringMobile(
    @SerializedName("product_id") val productID: String? = null,
    val price: Float? = null,
    val limit: Long? = null,
    val type: String? = null,
    @SerializedName("product_name") val productName: String? = null,
    @SerializedName("additional") val additional: Boolean? = false,
    @SerializedName("bundle_elements") val bundleElements: List<BundleResponseHiringMobile>? = null,
    @SerializedName("product_detail") val productDetail: ProductDetail? = null
) : AppApiResponse<BondHiringMobile>() {
    /**
     * Each child element calls this same map, so nested elements of any depth become entities. The
     * mapped list is then copied with toList.
     */
    override fun map(): BondHiringMobile = BondHiringMobile(
        productID,
        price,
        limit,
        type,
        productName,
        additional,
        // missing elements map to an empty list
        (bundleElements?.map { it.map() } ?: emptyList()).toList(),
        productDetail
    )
}
