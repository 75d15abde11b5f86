package melbelia.data.ws.api.oauth.model.request

import melbelia.entity.Token
import app.auth.ReleaseCookies

///
/// Request para obtener el token de autorización
/// Usando usuario y contraseña
///
class TokenRequest (
    val recaptcha_token: String,
    val user: String,
    val password: String,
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
     * Client id and secret depend on the scope and are fixed when the request is built.
     */
    val clientId: String = ReleaseCookies.getTokenForScope(scope)
    val clientSecret: String = ReleaseCookies.getSecretForScope(scope)
    /**
     * Scope codes joined by one space, e.g. codes [a, b] give "a b"; no codes give an empty
     * string.
     */
    val appendedScopes: String = scope.codes.joinToString(separator = TOKEN_SCOPES_SEPARATOR)
}
