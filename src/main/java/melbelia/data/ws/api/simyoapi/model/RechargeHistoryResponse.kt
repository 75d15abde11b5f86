/*
 * Gson reads the recharge_history array straight into Recharge entities, so map returns that list
 * unchanged.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Recharge

data class RechargeHistoryResponse(
    @SerializedName("recharge_history") val recharges: List<Recharge>,
) : AppApiResponse<List<Recharge>>() {

    override fun map() = recharges
}
