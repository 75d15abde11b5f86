/*
 * Groups a subscriber ID, URL, token and expiry date, all kept as plain strings.
 */
package melbelia.entity

data class NetflixLinkAccount(
    val subscriberId: String,
    val url: String,
    val token: String,
    val expiryDate: String
)
