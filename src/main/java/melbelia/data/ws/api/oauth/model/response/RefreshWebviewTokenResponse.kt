package melbelia.data.ws.api.oauth.model.response

import q5.c_2

/**
 * Token is nullable here and there is no map(), so callers must handle null.
 */
data class RefreshWebviewTokenResponse(
    @c_2("token") val token: String?
)
