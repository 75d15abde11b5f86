/*
 * Signs in with either a username and password or an msisdn and returns an access token. Each call
 * delegates to TokenRepository inside the inherited bg block and always requests Token.Scope.G.
 */
package app.usecase2

import app.usecase.AuthRepository
import melbelia.data.repository.TokenRepository
import melbelia.entity.AccessToken
import melbelia.entity.Token
import melbelia.entity.base.AppUseCase

internal class AuthTokenUseCase(
    private val tokenRepository: TokenRepository,
) : AppUseCase(), AuthRepository {

    override suspend fun login(
        username: String,
        password: String,
        stayLoggedIn: Boolean
    ): AccessToken = bg {
        tokenRepository.obtainNewToken(username, password, Token.Scope.G, stayLoggedIn)
    }

    /**
     * Unlike login, no password or stay-logged-in flag is passed, so the msisdn alone identifies
     * the customer.
     */
    override suspend fun loginWihMsisdn(msisdn: String): AccessToken = bg {
        tokenRepository.customerAuthentication(msisdn = msisdn, scope = Token.Scope.G)
    }
}
