/*
 * Wraps one qr_url string in a data class with value-based equality.
 */
package melbelia.entity

data class QrImgage(val qr_url : String)
