/*
 * Domain holder for a single-use token, which may be null.
 */
package melbelia.data.ws.api.simyoapi.model

data class TokenOneUse(val tokenOneUse: String?)
