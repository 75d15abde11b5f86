/*
 * Holds a product's name, secondary name and category, all nullable and with no defaults.
 */
package melbelia.entity

data class ProductDetailLiteDomain(
    val name: String?, val secondaryName: String?,
    val category: String?,
)
