/*
 * Gets, refreshes and clears auth tokens through a remote API, running each blocking call inside
 * bg. Login and refresh both fetch a reCAPTCHA token first, then clear the stored token and send a
 * TokenRequest. Refresh paths load the stored credentials and RSA-encrypt them with a public key
 * from AppConfig before sending. reCAPTCHA failures are turned into a ConnectionException, and
 * failed token responses go through manageError tagged with a ChangeType. A 401 on credential
 * refresh also wipes the stored credentials, biometrics data and session.
 */
package melbelia.data.repository.impl

import android.app.Application
import android.util.Base64

import app.config.AppConfig

import app.dao.TokenDao
import app.dao.UserSession

import app.device.DeviceId

import app.model.ChangeType
import app.model.Origin
import app.model.SessionCleaner

import app.security.CipherImpl
import app.security.RecaptchaClientProvider

import app.usecase.CredentialLoader
import app.usecase.LocalCredentialStore

import app.ui.dialog.LogLevel
import app.ui.dialog.RsaHmacHasher

import auth.AuthApi

import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaErrorCode
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.mobile.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import java.net.HttpURLConnection
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import melbelia.data.exception.ConnectionException
import melbelia.data.repository.TokenRepository
import melbelia.data.ws.api.oauth.model.request.TokenRequest
import melbelia.data.ws.api.oauth.model.request.TokenWithMsisdnRequest
import melbelia.entity.AccessToken
import melbelia.entity.Token
import melbelia.entity.Token.Scope

class TokenRepositoryImpl(
    cipherImpl: CipherImpl,
    tokenDao: TokenDao,
    private val tokenApi: AuthApi,
    private val userDao: UserSession,
    private val loadCredentialsUseCase: CredentialLoader,
    private val recaptchaClientProvider: RecaptchaClientProvider,
    private val application: Application,
    internal val saveCredentialsUseCase: LocalCredentialStore,
) : BaseTokenRepository(cipherImpl, tokenDao, userDao),
    TokenRepository {
    override suspend fun clearToken(scope: Scope?) =
        bg {
            clearTokenAndCached(scope)
        }

    override suspend fun getStoredToken(scope: Scope): Token? =
        bg {
            readToken(scope)
        }

    @Suppress("LongParameterList")
    override suspend fun obtainNewToken(
        user: String,
        password: String,
        scope: Scope,
        manageError: Boolean,
    ): AccessToken {
        // The reCAPTCHA token is fetched before entering bg, so a reCAPTCHA failure throws before
        // any stored token is cleared.
        val recaptchaToken = getRecaptchaTokenForLogin()
        LogLevel.VERBOSE

        return bg {
            // Scope G passes null to the clear call, while every other scope passes itself.
            if (scope == Scope.G) {
                clearTokenAndCached(null)
            } else {
                clearTokenAndCached(scope)
            }

            val request = TokenRequest(recaptchaToken, user, password, scope)
            // execute() is a synchronous call, which is why this runs inside bg; login never sends
            // a device id.
            val response = tokenApi.obtainToken(deviceId = null, tokenRequest = request).execute()

            // Success needs both a 2xx status and a non-null body, so the !! is reached only after
            // the null check. With manageError false, a failure returns AccessToken(""), so
            // callers must check for an empty token rather than expect an exception.
            response
                .takeIf { it.isSuccessful && it.body() != null }
                ?.let { it.body()!!.map() }
                ?: run {
                    if (manageError) {
                        throw manageError(ChangeType.LOGIN, response.errorBody())
                    } else {
                        AccessToken("")
                    }
                }
        }
    }

    /**
     * The title is shared with the SDK variant below; only the message and button strings differ.
     */
    private fun buildConnectionException(): ConnectionException =
        ConnectionException(
            application.getString(R.string.connectionexception_title),
            application.getString(R.string.connectionexception_message),
            application.getString(R.string.connectionexception_button),
        )

    private fun buildConnectionExceptionSdk(): ConnectionException =
        ConnectionException(
            application.getString(R.string.connectionexception_title),
            application.getString(R.string.connectionexception_message_for_sdk),
            application.getString(R.string.connectionexception_button_for_sdk),
        )

    /**
     * A null client from ensureClient and the two network error codes both become the plain
     * connection exception. Any other RecaptchaException is sent to Crashlytics with its code,
     * action and message as custom keys, then becomes the SDK variant. getOrThrow rethrows the
     * failure held in the result, so it reaches this catch.
     */
    private suspend fun executeRecaptcha(action: RecaptchaAction): String {
        val client =
            recaptchaClientProvider.ensureClient()
                ?: throw buildConnectionException()
        try {
            return client.execute(action).getOrThrow()
        } catch (recaptchaException: RecaptchaException) {
            LogLevel.VERBOSE
            when (recaptchaException.errorCode) {
                RecaptchaErrorCode.NETWORK_ERROR,
                RecaptchaErrorCode.NO_NETWORK_FOUND,
                -> {
                    throw buildConnectionException()
                }
                else -> {
                    val firebase = FirebaseCrashlytics.getInstance()
                    firebase.setCustomKey("recaptcha_error_code", recaptchaException.errorCode.toString())
                    firebase.setCustomKey("recaptcha_action", action.toString())
                    firebase.setCustomKey("recaptcha_message", recaptchaException.message ?: "No message")
                    firebase.recordException(recaptchaException)
                    throw buildConnectionExceptionSdk()
                }
            }
        }
    }

    private suspend fun getRecaptchaTokenForLogin(): String = executeRecaptcha(RecaptchaAction.LOGIN)

    /**
     * Refresh uses the custom action "AUTO_LOGIN" instead of LOGIN, so refresh tokens are issued
     * under a separate reCAPTCHA action.
     */
    private suspend fun getRecaptchaTokenForRefresh(): String = executeRecaptcha(RecaptchaAction.custom("AUTO_LOGIN"))

    /**
     * Decodes a Base64 X.509 public key from AppConfig. Malformed Base64 or key bytes throw here;
     * callers only test the result for null.
     */
    private fun generateRSAKey(): RSAPublicKey? {
        val keyBytes = Base64.decode(AppConfig.publicKey(), Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec) as RSAPublicKey?
    }

    /**
     * The msisdn is sent as given. This path has no reCAPTCHA call and no token clearing, unlike
     * login and refresh.
     */
    override suspend fun customerAuthentication(msisdn: String, scope: Scope): AccessToken =
        bg {
            val request = TokenWithMsisdnRequest(msisdn, scope)
            val response = tokenApi.authenticateWithMsisdn(request).execute()
            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw manageError(ChangeType.CUSTOMER_AUTHENTICATION, response.errorBody())
            }
        }

    /**
     * Only the stored msisdn is required, and the password is ignored. A blank msisdn or a null
     * key fails as a LOGIN error with no response body.
     */
    override suspend fun refreshMsisdnToken(scope: Scope): AccessToken {
        val (storedMsisdn, _) = loadCredentialsUseCase.loadCredentials()
        val rsaPublicKey = generateRSAKey()
        if (storedMsisdn.isNullOrBlank() || rsaPublicKey == null) {
            throw manageError(ChangeType.LOGIN, null)
        } else {
            val encryptedMsisdn = RsaHmacHasher.rsaEncrypt(storedMsisdn, rsaPublicKey)
            return customerAuthentication(encryptedMsisdn, scope)
        }
    }

    /**
     * Credentials are checked and encrypted before the reCAPTCHA call, so missing credentials fail
     * without contacting reCAPTCHA.
     */
    override suspend fun refreshToken(scope: Scope, origin: Origin?): AccessToken {
        val (storedMsisdn, storedPassword) = loadCredentialsUseCase.loadCredentials()
        val rsaPublicKey = generateRSAKey()
        if (storedMsisdn.isNullOrBlank() || storedPassword.isNullOrBlank() || rsaPublicKey == null) {
            throw manageError(ChangeType.LOGIN, null)
        } else {
            val user = RsaHmacHasher.rsaEncrypt(storedMsisdn, rsaPublicKey)
            val password = RsaHmacHasher.rsaEncrypt(storedPassword, rsaPublicKey)
            val recaptchaToken = getRecaptchaTokenForRefresh()
            LogLevel.VERBOSE
            return bg {
                if (scope == Scope.G) {
                    clearTokenAndCached(null)
                } else {
                    clearTokenAndCached(scope)
                }

                val request = TokenRequest(recaptchaToken, user, password, scope)
                // The device id is sent only when the refresh comes from the widget; every other
                // origin, including null, sends none.
                val deviceId = if (origin == Origin.WIDGET) DeviceId.id() else null
                val response = tokenApi.obtainToken(deviceId = deviceId, tokenRequest = request).execute()
                if (response.isSuccessful && response.body() != null) {
                    response.body()!!.map()
                } else {
                    // Rejected stored credentials: wipe them and the session
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Only a 401 triggers this cleanup, and other errors keep the stored
                        // credentials. runBlocking holds the bg thread until credentials,
                        // biometrics data and session are all cleared, so the LOGIN error below is
                        // thrown only after the wipe is done.
                        runBlocking(Dispatchers.IO) {
                            saveCredentialsUseCase.clearCredentials()
                            saveCredentialsUseCase.clearBiometricsData()
                            SessionCleaner.clean()
                        }
                    }
                    throw manageError(ChangeType.LOGIN, response.errorBody())
                }
            }
        }
    }
}
