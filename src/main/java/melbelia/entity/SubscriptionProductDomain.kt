/*
 * Wraps one product's details with two nullable flags in an immutable record.
 */
package melbelia.entity

data class SubscriptionProductDomain(
    val additional: Boolean?,
    val completeRate: Boolean?,
    val productDetail: ProductDetailLiteDomain?
)
