/*
 * Carries the automatic recharge settings from the API and maps them to a Recharge entity. The
 * numeric recharge_type is turned into text, so 2 becomes "2". Day is passed before amount.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Recharge

data class AutomaticRechargeResponse(
    val amount: String,
    val day: String,
    @SerializedName("recharge_type")
    val rechargeType: Int,
    val threshold: String,
    @SerializedName("is_automatic_recharge")
    val isAutomaticRecharge: Boolean,
) : AppApiResponse<Recharge>() {

    override fun map(): Recharge = Recharge(
            day,
            amount,
            rechargeType.toString(),
            threshold,
            this.isAutomaticRecharge
    )
}
