package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.entity.SubscriptionProductDomain

data class SubscriptionLiteProductRSRDTO(
    @c_2("additional") val additional: Boolean? = null,
    @c_2("complete_rate") val completeRate: Boolean? = null,
    @c_2("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null,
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
