/*
 * Describes a product record that Gson fills from snake_case keys; only productId is non-null, so
 * every other field, including the nested detail object, needs a null check before use.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

data class PurchaseFiber(
	@SerializedName("product_id")
	val productId: String,

	@SerializedName("name")
	val name: String?,

	@SerializedName("information_text")
	val informationText: String?,

	@SerializedName("speed")
	val speed: Int?,

	@SerializedName("price")
	val price: String?,

	@SerializedName("type")
	val type: String?,

	@SerializedName("available")
	val available: Boolean?,

	@SerializedName("order")
	val order: Int?,

	@SerializedName("catchment_price")
	val catchmentPrice: String?,

	@SerializedName("product_detail")
	val productDetail: ProductDetailLiteRSRDTO?
)
