/*
 * Reads the payload of a dot-separated token, decodes it with Base64Util and parses it with Gson
 * into TokenJwtResponse, either to decide whether the token has expired or to build a User. When
 * testMode is set, both methods skip parsing and return the test fields instead. The client id and
 * secret lookups are passed straight through to ReleaseCookies.
 */
package app.auth

import app.ui.dialog.Base64Util
import errors.ErrorCode
import com.google.gson.Gson
import melbelia.data.exception.DataException
import melbelia.data.ws.api.oauth.model.response.TokenJwtResponse
import melbelia.entity.Token
import melbelia.entity.User
import java.util.Calendar

object TokenManager {

    /**
     * When true, isTokenExpired returns testValid and parseUser returns testUser. testUser must be
     * set before parseUser is called in this mode, or the !! throws.
     */
    @JvmField
    var testMode = false
    @JvmField
    var testValid = false
    var testUser: User? = null

    fun getTokenForScope(scope: Token.Scope): String = ReleaseCookies.getTokenForScope(scope)

    fun getSecretForScope(scope: Token.Scope): String = ReleaseCookies.getSecretForScope(scope)

    fun isTokenExpired(token: String): Boolean {
        if (testMode) {
            return testValid
        }

        // For "a.b.c" the payload is "b". A token with no dot splits into one part, so the payload
        // is null and DataException(INVALID_USER_DATA) is thrown.
        val parts = token.split(".")
        val payload = if (parts.size > 1) parts[1] else null
        if (payload == null) {
            throw DataException(ErrorCode.INVALID_USER_DATA)
        }
        val jsonUserInfo = Base64Util.decode(payload)
        val user = Gson().fromJson(jsonUserInfo, TokenJwtResponse::class.java)
        val tokenExpirationDate = Calendar.getInstance()
        // expirationTimeStamp is taken as seconds and scaled to milliseconds, so 60 becomes 60000.
        tokenExpirationDate.timeInMillis = user.expirationTimeStamp * 1000L
        val nowDate = Calendar.getInstance()
        // The comparison is strictly after, so at the exact expiry millisecond the token still
        // counts as not expired.
        return nowDate.after(tokenExpirationDate)
    }

    @Throws(DataException::class)
    fun parseUser(token: String): User {
        if (testMode) {
            return testUser!!
        }

        val parts = token.split(".")
        val payload = if (parts.size > 1) parts[1] else null
        if (payload == null) {
            throw DataException(ErrorCode.INVALID_USER_DATA)
        }
        val jsonUserInfo = Base64Util.decode(payload)
        val tokenJwtResponse = Gson().fromJson(jsonUserInfo, TokenJwtResponse::class.java)
        // The arguments follow the payload's userName, firstName, lastName and userEmail, in that
        // order.
        return User(
            tokenJwtResponse.userName,
            tokenJwtResponse.firstName,
            tokenJwtResponse.lastName,
            tokenJwtResponse.userEmail
        )
    }
}
