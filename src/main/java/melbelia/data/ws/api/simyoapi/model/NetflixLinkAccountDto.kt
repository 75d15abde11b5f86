/*
 * Reads the account-linking response and flattens it into a NetflixLinkAccount.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.NetflixLinkAccount

data class NetflixLinkAccountDto(
    @field:SerializedName("subscriber_id") val subscriberId: String,
    @field:SerializedName("url_info") val urlInfo: UrlInfoDto
) : AppApiResponse<NetflixLinkAccount>() {

    /**
     * Takes url, token and expiryDate from the nested url_info object and puts them at the same
     * level as subscriberId in the entity.
     */
    override fun map(): NetflixLinkAccount =
        NetflixLinkAccount(
            subscriberId = subscriberId,
            url = urlInfo.url,
            token = urlInfo.token,
            expiryDate = urlInfo.expiryDate
        )
}
