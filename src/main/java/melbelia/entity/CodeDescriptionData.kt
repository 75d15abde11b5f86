/*
 * Holds an optional code and description, each null unless given.
 */
package melbelia.entity

data class CodeDescriptionData (
    val code: String? = null,
    val description: String? = null
)
