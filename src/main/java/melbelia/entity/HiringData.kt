/*
 * Carries a hiring request's screen id, balance, product ids, and optional Netflix line,
 * subscription and prices.
 */
package melbelia.entity

data class HiringData(
    val screenId: String,
    val balance: Float,
    val productsIds: List<String>,
    val msisdnNetflixAssociated: String? = null,
    val subscriptionType: String? = null,
    val linePrice: Float? = null,
    val fiberPrice: Float? = null,
    val netflixPrice: Float? = null,
)
