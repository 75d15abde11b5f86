/*
 * Reads the JSON "token" field, and map() wraps it, possibly null, in a TokenOneUse.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse

data class TokenOneUseResponse(
    @SerializedName("token")
    val token: String? = null
) : AppApiResponse<TokenOneUse>() {
    override fun map(): TokenOneUse {
        return TokenOneUse(token)
    }
}
