package melbelia.data.ws.api.oauth.model.request

import melbelia.entity.Token
import app.auth.ReleaseCookies

///
/// Request para obtener el token de autorización usando el MSISDN
///
class TokenWithMsisdnRequest (
    val msisdn: String,
    scope: Token.Scope   // Scope para el cual estamos solicitando el token de acceso
) {

    companion object {
        const val TOKEN_SCOPES_SEPARATOR = " "   // Separador de scopes en la propiedad scope del body del request de token
    }

    ///
    /// Variables que forman parte del body del request
    ///
    val grantType: String = "password"
    val tokenContentType: String = "jwt"
    /**
     * Resolved from the scope at construction; the scope itself is not kept as a property.
     */
    val clientId: String = ReleaseCookies.getTokenForScope(scope)
    val clientSecret: String = ReleaseCookies.getSecretForScope(scope)
    /**
     * Same joining as TokenRequest: codes [a, b] give "a b", and no codes give an empty string.
     */
    val appendedScopes: String = scope.codes.joinToString(separator = TOKEN_SCOPES_SEPARATOR)
}
