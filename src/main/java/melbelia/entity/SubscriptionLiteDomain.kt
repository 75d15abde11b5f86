/*
 * Holds one subscription's details as an immutable record in which every field is nullable, so any
 * missing value stays null instead of blocking construction.
 */
package melbelia.entity

/**
 * The mobileQualifies check reads payType and netflixAvailable, and the Netflix status checks read
 * the status in productDetailNetflix.
 */
data class SubscriptionLiteDomain(
    val subscriberId: String?,
    val msisdn: String?,
    val billCycleType: Int?,
    val registerDate: Long?,
    val payType: String?,
    val subStatesTypeWs: String?,
    val mainProductId: String?,
    val mainProductName: String?,
    val products: List<SubscriptionProductDomain>?,
    val appendantProductName: String?,
    val price: Double?,
    val priceForFiber: Double?,
    val typeForFiber: String?,
    val subscriptionType: String?,
    val typeName: String?,
    val aboveBusinessThreshold: Boolean?,
    val netflixAvailable: Boolean?,
    val productDetailNetflix: ProductDetailNetflixDomain?,

    val simType: String?,
    val productValue: Int?,
    val isPack: Boolean?
)
