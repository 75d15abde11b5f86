/*
 * Wraps a single nullable QR image URL, with no other state.
 */
package melbelia.entity

data class QrImgageStatus(val qrUrl: String?)
