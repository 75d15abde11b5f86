/*
 * Pairs a required catalog code with its description; neither may be null.
 */
package melbelia.entity

data class CatalogValue(
    val code: String,
    val description: String
)
