package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail

/** Represents a fiber subscription plan listed in [NetflixAvailableFibers].
 *
 * @property productId The id of the product
 * @property name The readable name of the plan
 * @property informationText Description text explaining the contents of the plan
 * @property speed The plan's speed.
 * @property price The price of the plan, as text
 * @property available Whether the fiber with this plan is available
 * @property order Numerical value to sort the plans
 * @property productDetail The details of the product, if any
 */
data class NetflixAvailableFiber(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("information_text")
    val informationText: String,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("price")
    val price: String,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("order")
    val order: Int,
    @SerializedName("product_detail")
    val productDetail: ProductDetail? = null
)
