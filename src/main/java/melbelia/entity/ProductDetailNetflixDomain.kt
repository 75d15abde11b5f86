/*
 * Holds the same nullable product fields plus a product id and status, with no defaults.
 */
package melbelia.entity

data class ProductDetailNetflixDomain(
    val name: String?,
    val secondaryName: String?,
    val category: String?,
    val productId: String?,
    val status: String?,
)
