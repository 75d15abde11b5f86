/*
 * Holds the mgm, recharge, total and unmonetized mgm balance figures, each with 0 as its
 * constructor default, and map() copies them unchanged into a CompleteBalance entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.CompleteBalance

data class CompleteBalanceResponse(
    val mgm: Float = 0f,
    val recharge: Float = 0f,
    val total: Float = 0f,
    @SerializedName("unmonetized_mgm") val unmonetizedMgm: Float = 0f
) : AppApiResponse<CompleteBalance>() {

    override fun map() = CompleteBalance(
        mgm = mgm,
        recharge = recharge,
        total = total,
        unmonetizedMgm = unmonetizedMgm
    )
}
