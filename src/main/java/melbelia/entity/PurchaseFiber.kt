package melbelia.entity

import q5.c_2
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

/**
 * Only productId is required; every other field may be null, so readers must handle absent values.
 */
data class PurchaseFiber(
	@c_2("product_id")
	val productId: String,

	@c_2("name")
	val name: String?,

	@c_2("information_text")
	val informationText: String?,

	@c_2("speed")
	val speed: Int?,

	@c_2("price")
	val price: String?,

	@c_2("type")
	val type: String?,

	@c_2("available")
	val available: Boolean?,

	@c_2("order")
	val order: Int?,

	@c_2("catchment_price")
	val catchmentPrice: String?,

	@c_2("product_detail")
	val productDetail: ProductDetailLiteRSRDTO?
)
