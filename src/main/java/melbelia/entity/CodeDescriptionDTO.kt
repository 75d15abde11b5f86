/*
 * Code and description pair; both nullable, defaulting to null when omitted.
 */
package melbelia.entity

data class CodeDescriptionDTO (
    val code: String? = null,
    val description: String? = null
)
