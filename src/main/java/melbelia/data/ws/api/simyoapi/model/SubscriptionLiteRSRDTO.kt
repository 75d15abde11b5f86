package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.entity.SubscriptionLiteDomain

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use when it builds the object.
 */
data class SubscriptionLiteRSRDTO(
    @SerializedName("subscriber_id")
    val subscriberId: String? = null,
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("bill_cycle_type")
    val billCycleType: Int? = null,
    @SerializedName("register_date")
    val registerDate: Long? = null,
    @SerializedName("pay_type")
    val payType: String? = null,
    @SerializedName("sub_states_type_ws")
    val subStatesTypeWs: String? = null,
    @SerializedName("main_product_id")
    val mainProductId: String? = null,
    @SerializedName("main_product_name")
    val mainProductName: String? = null,
    @SerializedName("products")
    val products: List<SubscriptionLiteProductRSRDTO>? = null,
    @SerializedName("appendant_product_name")
    val appendantProductName: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("price_for_fiber")
    val priceForFiber: Double? = null,
    @SerializedName("type_for_fiber")
    val typeForFiber: String? = null,
    @SerializedName("subscription_type")
    val subscriptionType: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("above_business_threshold")
    val aboveBusinessThreshold: Boolean? = null,
    @SerializedName("netflix_available")
    val netflixAvailable: Boolean? = null,
    @SerializedName("netflix_product_detail")
    val productDetailNetflix: ProductDetailNetflixRSRDTO? = null,
    @SerializedName("sim_type")
    val simType: String? = null,
    @SerializedName("product_value")
    val productValue: Int? = null,
    @SerializedName("is_pack")
    val isPack: Boolean? = null
) {
    // Only the nested values change shape. A null products list becomes an empty list, so the
    // domain list is never null, while a null Netflix detail stays null. For example, a payload
    // with no products key yields products = emptyList().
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
