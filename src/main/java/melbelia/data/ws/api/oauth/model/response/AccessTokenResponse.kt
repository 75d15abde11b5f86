package melbelia.data.ws.api.oauth.model.response

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.AccessToken

/**
 * Open, so subclasses inherit this mapping of token into AccessToken.
 */
open class AccessTokenResponse(
    @c_2("token") val token: String
) : AppApiResponse<AccessToken>() {
    override fun map(): AccessToken {
        return AccessToken(
            token = token
        )
    }
}
