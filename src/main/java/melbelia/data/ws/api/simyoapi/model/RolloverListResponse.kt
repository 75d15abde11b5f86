/*
 * Copies the rollover expiry string and limit, both possibly null, into a RolloverList.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.RolloverList

/**
 * limit has no SerializedName, so Gson matches it by its field name.
 */
data class RolloverListResponse(
    @SerializedName("expire_time")
    val expireTime: String? = null,
    val limit: Long? = null,
) : AppApiResponse<RolloverList>() {

    override fun map(): RolloverList {
        return RolloverList(
            expireTime = expireTime,
            limit = limit,
        )
    }
}
