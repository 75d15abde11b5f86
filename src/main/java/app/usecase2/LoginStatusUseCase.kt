/*
 * Decides login state from the stored token for the given scope. No token gives false and an
 * unexpired token gives true. An expired token triggers a refresh, and the refresh's success
 * decides the answer.
 */
package app.usecase2

import app.auth.TokenManager
import app.usecase.SessionRepository
import melbelia.data.exception.DataException
import melbelia.data.repository.TokenRepository
import melbelia.entity.Token
import melbelia.entity.base.AppUseCase

class LoginStatusUseCase(
    private val tokenRepository: TokenRepository
) : AppUseCase(), SessionRepository {

    override suspend fun isLoggedIn(scope: Token.Scope): Boolean = bg {
        val storedToken = tokenRepository.getStoredToken(scope)
        when {
            storedToken == null -> false
            TokenManager.isTokenExpired(storedToken.accessToken) -> refreshToken(
                scope
            )

            else -> {
                // OK token
                true
            }
        }
    }

    private suspend fun refreshToken(scope: Token.Scope): Boolean {
        // Only a DataException is turned into false; any other exception from the repository
        // propagates to the caller.
        return try {
            // refresh token OK
            tokenRepository.refreshToken(scope)
            true
        } catch (e: DataException) {
            // refresh token KO
            false
        }
    }

}
