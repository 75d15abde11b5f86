/*
 * Extends TokenProvider with obtaining a token from a user and password, customer authentication
 * by msisdn, and clearing tokens.
 */
package melbelia.data.repository

import melbelia.entity.AccessToken
import melbelia.entity.Token

interface TokenRepository : TokenProvider {
    suspend fun obtainNewToken(user: String, password: String, scope: Token.Scope, manageError: Boolean): AccessToken
    suspend fun clearToken(scope: Token.Scope? = null)
    suspend fun customerAuthentication(msisdn: String, scope: Token.Scope): AccessToken
}
