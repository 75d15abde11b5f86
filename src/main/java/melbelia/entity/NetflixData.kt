/*
 * Holds a balance, a list of product ids and an optional msisdn that defaults to null.
 */
package melbelia.entity

data class NetflixData(
    val balance: Float,
    val productsIds: List<String>,
    val msisdnNetflixAssociated: String? = null
)
