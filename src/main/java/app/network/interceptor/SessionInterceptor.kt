package app.network.interceptor

import kotlinx.coroutines.runBlocking
import melbelia.data.repository.TokenProvider
import melbelia.entity.Token
import melbelia.entity.common.CurrentUserData
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.net.HttpURLConnection

/**
 * Puts the session token (the one the login gave, kept in CurrentUserData; else the stored one)
 * on every request as "Authorization: Bearer". A 401 gets the token renewed once through
 * [tokenProvider] (silent re-login with the stored credentials) and the request sent again.
 * [Target.DOWNLOAD_IMAGE] clients only carry the token and never renew it.
 */
class SessionInterceptor(
    private val target: Target,
    private val tokenProvider: TokenProvider
) : Interceptor {

    enum class Target { API, DOWNLOAD_IMAGE }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = currentToken()
        val response = chain.proceed(authorize(chain.request(), token))
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED || target != Target.API || token.isNullOrEmpty()) {
            return response
        }
        val renewed = renewToken(token) ?: return response
        response.close()
        return chain.proceed(authorize(chain.request(), renewed))
    }

    private fun authorize(request: Request, token: String?): Request =
        if (token.isNullOrEmpty() || request.header(AUTHORIZATION) != null) request
        else request.newBuilder().header(AUTHORIZATION, "$BEARER$token").build()

    private fun currentToken(): String? {
        val posted = CurrentUserData.apiAccessToken.value?.takeIf { it.isNotEmpty() }
        return sessionToken?.takeIf { posted == null || posted == replacedToken } ?: posted
        ?: runCatching { runBlocking { tokenProvider.getStoredToken(Token.Scope.G) }?.accessToken }.getOrNull()
    }

    @Synchronized
    private fun renewToken(failed: String): String? {
        // Another request may have renewed it meanwhile.
        currentToken()?.takeIf { it != failed }?.let { return it }
        return runCatching { runBlocking { tokenProvider.refreshToken(Token.Scope.G) }.token }
            .getOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?.also {
                replacedToken = failed
                sessionToken = it
                CurrentUserData.apiAccessToken.postValue(it)
            }
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "

        /** The renewed token until CurrentUserData has it on the main thread (or a new login replaces [replacedToken] there). */
        @Volatile
        private var sessionToken: String? = null

        @Volatile
        private var replacedToken: String? = null
    }
}
