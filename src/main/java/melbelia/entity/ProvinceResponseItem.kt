/*
 * Holds the same two null-defaulted province fields, without Gson serialized-name annotations.
 */
package melbelia.entity

data class ProvinceResponseItem(
    val code: String? = null,
    val description: String? = null
)
