/*
 * Wraps one String; data class equality compares that value.
 */
package melbelia.entity

data class Puk(
	val puk: String
)
