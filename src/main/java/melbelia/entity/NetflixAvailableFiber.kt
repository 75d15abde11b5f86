package melbelia.entity

import json.JsonFieldName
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
    @JsonFieldName("product_id")
    val productId: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("information_text")
    val informationText: String,
    @JsonFieldName("speed")
    val speed: Int,
    @JsonFieldName("price")
    val price: String,
    @JsonFieldName("available")
    val available: Boolean,
    @JsonFieldName("order")
    val order: Int,
    @JsonFieldName("product_detail")
    val productDetail: ProductDetail? = null
)
