package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.entity.SubscriptionProductDomain

data class SubscriptionLiteProductRSRDTO(
    @SerializedName("additional") val additional: Boolean? = null,
    @SerializedName("complete_rate") val completeRate: Boolean? = null,
    @SerializedName("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null,
) {
    /**
     * The product detail is converted only when present; a missing one yields null rather than a
     * default object.
     */
    fun toDomain() : SubscriptionProductDomain
        = SubscriptionProductDomain(
            additional = additional,
            completeRate = completeRate,
            productDetail = productDetail?.toDomain()
        )
}
