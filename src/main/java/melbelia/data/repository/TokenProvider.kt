/*
 * Declares reading a stored token per Token.Scope and refreshing it.
 */
package melbelia.data.repository

import app.model.Origin
import melbelia.entity.AccessToken
import melbelia.entity.Token

interface TokenProvider {
    /**
     * refreshToken, next, defaults origin to Origin.APP.
     */
    suspend fun getStoredToken(scope: Token.Scope): Token?
    suspend fun refreshToken(scope: Token.Scope, origin: Origin? = Origin.APP): AccessToken
    suspend fun refreshMsisdnToken(scope: Token.Scope): AccessToken
}
