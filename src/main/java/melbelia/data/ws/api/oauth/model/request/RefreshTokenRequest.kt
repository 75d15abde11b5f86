package melbelia.data.ws.api.oauth.model.request

import melbelia.entity.Token
import app.auth.ReleaseCookies

///
/// Request para obtener el token de autorización
/// Usando el refresh token
///
class RefreshTokenRequest (
    val refreshToken: String,
    scope: Token.Scope   // Scope para el cual solicitamos el nuevo token de acceso
) {

    ///
    /// Variables que forman parte del body del request
    ///
    val grantType: String = "refresh_token"
    /**
     * Credentials are looked up for the scope once, at construction; the scope itself is not
     * stored on the request.
     */
    val clientId: String = ReleaseCookies.getTokenForScope(scope)
    val clientSecret: String = ReleaseCookies.getSecretForScope(scope)
}
