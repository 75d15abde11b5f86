/*
 * Adds nothing to TokenResponse, so map() behaves exactly as there.
 */
package melbelia.data.ws.api.oauth.model.response

class RefreshTokenResponse : TokenResponse()
