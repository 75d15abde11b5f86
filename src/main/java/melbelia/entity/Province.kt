/*
 * Pairs a province code with its description, both defaulting to null.
 */
package melbelia.entity

data class Province(val code: String? = null, val description: String? = null)
