package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.entity.SubscriptionLiteDomain

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values, including none at all.
 */
data class SubscriptionLiteRSRDTO(
    @c_2("subscriber_id")
    val subscriberId: String? = null,
    @c_2("msisdn")
    val msisdn: String? = null,
    @c_2("bill_cycle_type")
    val billCycleType: Int? = null,
    @c_2("register_date")
    val registerDate: Long? = null,
    @c_2("pay_type")
    val payType: String? = null,
    @c_2("sub_states_type_ws")
    val subStatesTypeWs: String? = null,
    @c_2("main_product_id")
    val mainProductId: String? = null,
    @c_2("main_product_name")
    val mainProductName: String? = null,
    @c_2("products")
    val products: List<SubscriptionLiteProductRSRDTO>? = null,
    @c_2("appendant_product_name")
    val appendantProductName: String? = null,
    @c_2("price")
    val price: Double? = null,
    @c_2("price_for_fiber")
    val priceForFiber: Double? = null,
    @c_2("type_for_fiber")
    val typeForFiber: String? = null,
    @c_2("subscription_type")
    val subscriptionType: String? = null,
    @c_2("type_name")
    val typeName: String? = null,
    @c_2("above_business_threshold")
    val aboveBusinessThreshold: Boolean? = null,
    @c_2("netflix_available")
    val netflixAvailable: Boolean? = null,
    @c_2("netflix_product_detail")
    val productDetailNetflix: ProductDetailNetflixRSRDTO? = null,
    @c_2("sim_type")
    val simType: String? = null,
    @c_2("product_value")
    val productValue: Int? = null,
    @c_2("is_pack")
    val isPack: Boolean? = null
) {
    /**
     * Nulls pass through unchanged, with one exception: a null products list becomes an empty
     * list. The Netflix detail stays null when absent, and each product keeps its order after
     * conversion.
     */
    fun toDomain() = SubscriptionLiteDomain(
        subscriberId = subscriberId,
        msisdn = msisdn,
        billCycleType = billCycleType,
        registerDate = registerDate,
        payType = payType,
        subStatesTypeWs = subStatesTypeWs,
        mainProductId = mainProductId,
        mainProductName = mainProductName,
        products = products?.map { it.toDomain() } ?: emptyList(),
        appendantProductName = appendantProductName,
        price = price,
        priceForFiber = priceForFiber,
        typeForFiber = typeForFiber,
        subscriptionType = subscriptionType,
        typeName = typeName,
        aboveBusinessThreshold = aboveBusinessThreshold,
        netflixAvailable = netflixAvailable,
        productDetailNetflix = productDetailNetflix?.toDomain(),
        simType = simType,
        productValue = productValue,
        isPack = isPack
    )
}
