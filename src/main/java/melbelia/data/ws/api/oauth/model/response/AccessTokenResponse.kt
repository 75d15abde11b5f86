/*
 * Holds the "token" JSON field read by Gson and, through map(), copies it unchanged into an
 * AccessToken entity for callers.
 */
package melbelia.data.ws.api.oauth.model.response

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.AccessToken

open class AccessTokenResponse(
    @SerializedName("token") val token: String
) : AppApiResponse<AccessToken>() {
    override fun map(): AccessToken {
        return AccessToken(
            token = token
        )
    }
}
