package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.entity.NetflixPlanDomain

data class AvailableNetflixPlanRSRDTO(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("information_text")
    val informationText: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("product_detail")
    val productDetail: ProductDetailRSRDTO? = null
) {
    /**
     * The price arrives as text; toFloatOrNull turns "4.99" into 4.99f, while a non-numeric string
     * such as "free" becomes 0f instead of throwing.
     */
    fun toDomain(): NetflixPlanDomain = NetflixPlanDomain(
        productId = productId,
        name = name,
        informationText = informationText,
        price = price.toFloatOrNull() ?: 0f,
        order = order,
        productDetail = productDetail?.toDomain()
    )
}
