/*
 * Keeps token pairs per scope (G and S) encrypted in a database table, with a plaintext copy of
 * each in memory. processResponse checks an HTTP result and passes the body to saveToken, which
 * encrypts, inserts and caches it. It then stores the user parsed from the access token. readToken
 * serves the cache first and otherwise calls readTokenFromDb, which decrypts the stored pair and
 * refills the cache. Failures while decrypting, or while encrypting and inserting, surface as
 * DataException with ENCRYPTION_ERROR.
 */
package melbelia.data.repository.impl

import app.auth.TokenManager
import app.dao.TokenDao
import app.dao.UserSession
import errors.ErrorCode
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.ui.dialog.createTimer
import app.ui.dialog.logElapsed
import retrofit2.Response
import app.security.Cipher
import melbelia.data.exception.DataException
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.base.model.info
import melbelia.data.ws.api.oauth.model.response.TokenApiErrorResponse
import melbelia.data.ws.api.oauth.model.response.TokenResponse
import melbelia.entity.Token

abstract class BaseTokenRepository(
    private val cipherImpl: Cipher,
    private val tokenDao: TokenDao,
    private val userDao: UserSession
) : AppRepository() {

    /**
     * Plaintext token for scope G; while it is null, the next readToken for G goes to the
     * database. cachedToken_S does the same for scope S.
     */
    private var cachedToken_G: Token? = null
    private var cachedToken_S: Token? = null

    /**
     * Read token from DB.
     * - Decrypts token
     */
    private fun readTokenFromDb(scope: Token.Scope): Token? {
        val idStopWatch = createTimer("Token-DB-Reading {${scope.name}}")

        // No row means null and an untouched cache. A found row is decrypted and cached for its
        // scope, so later reads skip the database.
        tokenDao.getToken(scope.id)?.let { encryptedToken ->
            idStopWatch.logElapsed("Reading Token from DB {${scope.name}}")

            try {
                val decryptStopWatch =
                    createTimer("Token-Decryption {${scope.name}}")
                val accessToken = cipherImpl.decrypt(encryptedToken.accessToken)
                val refreshToken = cipherImpl.decrypt(encryptedToken.refreshToken)

                decryptStopWatch.logElapsed(
                    "Decrypting token pair (access + refresh) {${scope.name}}"
                )

                return when (scope) {
                    Token.Scope.G -> Token(accessToken, refreshToken, scope).also {
                        cachedToken_G = it
                    }

                    Token.Scope.S -> Token(accessToken, refreshToken, scope).also {
                        cachedToken_S = it
                    }
                }
            } catch (e: Exception) {
                throw DataException(
                    ErrorCode.ENCRYPTION_ERROR,
                    e
                )
            }
        }
        return null
    }

    @Throws(DataException::class)
    private fun saveUserData(info: String?) {
        val currentUser = TokenManager.parseUser(info.orEmpty())
        userDao.handleUserChange(currentUser)
    }

    /**
     * A null scope clears both caches and the whole table. A given scope clears only its own cache
     * and the row with its id.
     */
    fun clearTokenAndCached(scope: Token.Scope?) {
        if (scope == null || scope == Token.Scope.G)
            cachedToken_G = null
        if (scope == null || scope == Token.Scope.S)
            cachedToken_S = null

        scope?.let {
            tokenDao.deleteById(scope.id)
        } ?: tokenDao.clear()
    }

    fun processAuthError(
        response: Response<*>,
        unauthorizedErrorCode: ErrorCode
    ): DataException {
        val code = ErrorCode.errorFromResponseCode( response.code(), unauthorizedErrorCode)

        val resp = try {
            // string() consumes the error body. An absent or unparsable body gives null, and the
            // exception then carries no server detail.
            val data = response.errorBody()?.string()
            data?.let { Json.decodeFromString<TokenApiErrorResponse>(data) }
        } catch (e: Exception) {
            null
        }

        val serverError = resp?.map(response.code().toString())?.info()

        return DataException(code, serverError)
    }

    @Throws(DataException::class)
    fun <T : TokenResponse> processResponse(
        response: Response<T>,
        scope: Token.Scope,
        associatedErrorCode: ErrorCode,
        deleteIfError: Boolean = false
    ): Token {
        // Success needs a 2xx status, a body and headerIsSuccessful, so a 200 whose header reports
        // failure takes the error branch. The token is saved before the user data, so a failing
        // user update leaves the new token stored and cached.
        return if (response.isSuccessful && response.body()!=null && response.body()!!.headerIsSuccessful) {
            val token = saveToken(response.body()!!, scope)
            saveUserData((response.body()!!.response!! as Token).accessToken)

            token
        } else {
            // For scope S this nulls cachedToken_S and deletes the S row before the error is
            // thrown.
            if (deleteIfError) {
                clearTokenAndCached(scope)
            }
            throw processAuthError(response, associatedErrorCode)
        }
    }

    /**
     * Shares the lock with saveToken, so reads and saves of the cache and table do not interleave.
     * A cache miss falls through to the database.
     */
    @Synchronized
    fun readToken(scope: Token.Scope): Token? {
        (if (scope == Token.Scope.G) cachedToken_G else null)?.let { return it }
        (if (scope == Token.Scope.S) cachedToken_S else null)?.let { return it }

        return readTokenFromDb(scope)
    }

    /**
     *  Persist tokens.
     *  - Encrypts values
     */
    @Synchronized
    fun saveToken(tokenResponse: TokenResponse, scope: Token.Scope): Token {
        val newToken = tokenResponse.map()

        try {
            val encryptTimer = createTimer("Token-Encryption {${scope.name}}")

            val tokenCipher = Token(
                cipherImpl.encrypt(newToken.accessToken),
                cipherImpl.encrypt(newToken.refreshToken),
                scope
            )
            encryptTimer.logElapsed(
                "Encrypting token pair (access + refresh) {${scope.name}}"
            )

            val persistTimer = createTimer("Token-DB-Writing {${scope.name}}")
            tokenDao.insert(tokenCipher)
            persistTimer.logElapsed("Saving token to DB {${scope.name}}")
        } catch (e: Exception) {
            // Encryption and insert errors both become ENCRYPTION_ERROR. The caches stay
            // unchanged, since they are set only after this block.
            throw DataException(ErrorCode.ENCRYPTION_ERROR)
        }

        when (scope) {
            Token.Scope.G -> {
                cachedToken_G = newToken
            }

            Token.Scope.S -> {
                cachedToken_S = newToken
            }
        }

        return newToken
    }
}
